// Stand-in for com.syterel.exchange.ItemId of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** The server's id of an item, with the change key of the version last read (null when unknown). */
public class ItemId extends Id {

    public ItemId() {
    }

    public ItemId(String id) {
        this.id = id;
    }

    public ItemId(String id, String changeKey) {
        this.id = id;
        this.changeKey = changeKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The element under another name, such as ReferenceItemId. */
    String toXml(String element) {
        return "<t:" + element + " Id=\"" + Service.escape(id) + "\""
                + (changeKey != null && changeKey.length() > 0 ? " ChangeKey=\"" + Service.escape(changeKey) + "\"" : "") + " />";
    }

    @Override
    public String toString() {
        return toXml("ItemId");
    }
}
