// Stand-in for com.syterel.exchange.RetentionTag of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** A retention or archive policy tag of an item: the tag's id, set on the item itself or inherited. */
public class RetentionTag {

    private final String id;
    private final boolean explicit;

    public RetentionTag(String id, boolean explicit) {
        this.id = id;
        this.explicit = explicit;
    }

    public String getId() {
        return id;
    }

    /** The tag as an EWS element named {@code element} (PolicyTag or ArchiveTag). */
    public String a(String element) {
        return "<t:" + element + " IsExplicit=\"" + explicit + "\">" + Service.escape(id) + "</t:" + element + ">";
    }
}
