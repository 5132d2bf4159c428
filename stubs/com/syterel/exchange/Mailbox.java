// Stand-in for com.syterel.exchange.Mailbox of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** A mailbox: its SMTP address and, when the server sent one, its display name. */
public class Mailbox {

    String emailAddress;
    String name;

    public Mailbox(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public Mailbox(String emailAddress, String name) {
        this.emailAddress = emailAddress;
        this.name = name;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getName() {
        return name;
    }

    /** The mailbox as an EWS element named {@code element} (Mailbox, ...), unset parts left out. */
    public String a(String element) {
        StringBuilder xml = new StringBuilder("<t:").append(element).append('>');
        if (name != null) xml.append("<t:Name>").append(Service.escape(name)).append("</t:Name>");
        if (emailAddress != null) xml.append("<t:EmailAddress>").append(Service.escape(emailAddress)).append("</t:EmailAddress>");
        return xml.append("</t:").append(element).append('>').toString();
    }

    @Override
    public String toString() {
        return name != null ? name + " <" + emailAddress + ">" : String.valueOf(emailAddress);
    }
}
