// Stand-in for com.syterel.exchange.Attendee of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** An attendee of a meeting: its mailbox and its answer so far (UNKNOWN until the server says). */
public class Attendee {

    private final Mailbox mailbox;
    ResponseType responseType = ResponseType.UNKNOWN;

    public Attendee(String emailAddress) {
        this(new Mailbox(emailAddress));
    }

    public Attendee(Mailbox mailbox) {
        this.mailbox = mailbox;
    }

    public Mailbox getMailbox() {
        return mailbox;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

    String toXml() {
        return "<t:Attendee>" + mailbox.a("Mailbox") + "</t:Attendee>";
    }
}
