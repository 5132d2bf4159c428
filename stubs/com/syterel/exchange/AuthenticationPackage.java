// Stand-in for com.syterel.exchange.AuthenticationPackage of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** How a protocol entry of an autodiscover answer authenticates; NONE when it names no package. */
public enum AuthenticationPackage {
    NONE
}
