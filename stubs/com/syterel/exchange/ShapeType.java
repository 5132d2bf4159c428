// Stand-in for com.syterel.exchange.ShapeType of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** The base set of properties a response returns for each item or folder. */
public enum ShapeType {
    /** The ids alone (plus any additional properties asked for). */
    ID,
    /** Every property the server returns by default for the item's type, attendees included. */
    ALL_PROPERTIES
}
