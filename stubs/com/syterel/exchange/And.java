// Stand-in for com.syterel.exchange.And of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** Matches items that every one of its restrictions matches. */
public class And extends Restriction {

    private final Restriction[] restrictions;

    public And(Restriction... restrictions) {
        this.restrictions = restrictions;
    }

    @Override
    public String toString() {
        StringBuilder xml = new StringBuilder("<t:And>");
        for (Restriction restriction : restrictions) xml.append(restriction);
        return xml.append("</t:And>").toString();
    }
}
