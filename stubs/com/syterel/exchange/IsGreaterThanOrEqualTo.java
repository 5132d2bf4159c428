// Stand-in for com.syterel.exchange.IsGreaterThanOrEqualTo of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.Date;

/** Matches items whose property (a date such as the last-modified time) is at or after a given time. */
public class IsGreaterThanOrEqualTo extends Restriction {

    private final PropertyPath propertyPath;
    private final Date value;

    public IsGreaterThanOrEqualTo(PropertyPath propertyPath, Date value) {
        this.propertyPath = propertyPath;
        this.value = value;
    }

    @Override
    public String toString() {
        return compare("IsGreaterThanOrEqualTo", propertyPath, value);
    }
}
