// Stand-in for com.syterel.exchange.ProtocolType of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** The kind of a protocol entry: the Exchange server itself, or the proxy (web) access to it. */
public enum ProtocolType {
    EXCHANGE,
    EXCHANGE_PROXY
}
