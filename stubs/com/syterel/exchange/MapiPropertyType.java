// Stand-in for com.syterel.exchange.MapiPropertyType of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** The value type of an extended (MAPI) property; toString() gives the name EWS uses for it. */
public enum MapiPropertyType {
    BINARY("Binary"),
    BOOLEAN("Boolean"),
    INTEGER("Integer"),
    STRING("String"),
    SYSTEM_TIME("SystemTime");

    private final String ewsName;

    MapiPropertyType(String ewsName) {
        this.ewsName = ewsName;
    }

    /** The type that EWS calls {@code name}, or null for one this set doesn't hold. */
    static MapiPropertyType parse(String name) {
        for (MapiPropertyType type : values()) {
            if (type.ewsName.equals(name)) return type;
        }
        return null;
    }

    @Override
    public String toString() {
        return ewsName;
    }
}
