// Stand-in for com.syterel.exchange.StandardPropertySet of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** A well-known set of named properties; toString() gives its EWS DistinguishedPropertySetId. */
public enum StandardPropertySet {
    COMMON("Common"),
    TASK("Task");

    private final String ewsName;

    StandardPropertySet(String ewsName) {
        this.ewsName = ewsName;
    }

    /** The set that EWS calls {@code name}, or null for one this list doesn't hold. */
    static StandardPropertySet parse(String name) {
        for (StandardPropertySet set : values()) {
            if (set.ewsName.equals(name)) return set;
        }
        return null;
    }

    @Override
    public String toString() {
        return ewsName;
    }
}
