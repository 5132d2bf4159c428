// Stand-in for com.syterel.exchange.StandardFolderId of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/**
 * A well-known folder, of the signed-in account or, with a mailbox, of another one the account has
 * delegate access to (a room's calendar).
 */
public class StandardFolderId extends Id {

    private final StandardFolder folder;
    private final Mailbox mailbox;

    public StandardFolderId(StandardFolder folder) {
        this(folder, null);
    }

    public StandardFolderId(StandardFolder folder, Mailbox mailbox) {
        this.folder = folder;
        this.mailbox = mailbox;
        this.id = folder.toString();
    }

    public StandardFolder getFolder() {
        return folder;
    }

    public Mailbox getMailbox() {
        return mailbox;
    }

    @Override
    public String toString() {
        return "<t:DistinguishedFolderId Id=\"" + id + "\">" + (mailbox != null ? mailbox.a("Mailbox") : "")
                + "</t:DistinguishedFolderId>";
    }
}
