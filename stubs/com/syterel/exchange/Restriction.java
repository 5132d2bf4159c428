// Stand-in for com.syterel.exchange.Restriction of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.Date;

/** A search condition of FindItem; toString() writes its EWS element (t:Exists, t:And, ...). */
public abstract class Restriction {

    @Override
    public abstract String toString();

    /** A comparison of a property with a date constant, as the IsXxx restrictions write it. */
    static String compare(String element, PropertyPath path, Date value) {
        return "<t:" + element + ">" + path + "<t:FieldURIOrConstant><t:Constant Value=\""
                + Service.formatDate(value) + "\" /></t:FieldURIOrConstant></t:" + element + ">";
    }
}
