// Stand-in for com.syterel.exchange.PropertyPath of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/**
 * A property of an item that a request names (in an item shape, a restriction or an update). Each kind
 * writes its own EWS element in toString(): a field URI, an indexed field or an extended MAPI property.
 */
public abstract class PropertyPath {

    @Override
    public abstract String toString();
}
