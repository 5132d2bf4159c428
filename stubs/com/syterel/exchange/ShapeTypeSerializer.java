// Stand-in for com.syterel.exchange.ShapeTypeSerializer of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** Writes a ShapeType as the text of an EWS BaseShape element. */
public final class ShapeTypeSerializer {

    private ShapeTypeSerializer() {
    }

    public static String serialize(ShapeType type) {
        return type == ShapeType.ALL_PROPERTIES ? "AllProperties" : "IdOnly";
    }
}
