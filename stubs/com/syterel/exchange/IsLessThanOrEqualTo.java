// Stand-in for com.syterel.exchange.IsLessThanOrEqualTo of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.Date;

/** Matches items whose property (a date such as the end time) is at or before a given time. */
public class IsLessThanOrEqualTo extends Restriction {

    private final PropertyPath propertyPath;
    private final Date value;

    public IsLessThanOrEqualTo(PropertyPath propertyPath, Date value) {
        this.propertyPath = propertyPath;
        this.value = value;
    }

    @Override
    public String toString() {
        return compare("IsLessThanOrEqualTo", propertyPath, value);
    }
}
