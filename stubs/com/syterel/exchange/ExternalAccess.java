// Stand-in for com.syterel.exchange.ExternalAccess of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement (a type only: the app reads none of its members).
package com.syterel.exchange;

/** The description of the access from outside the organisation's network, held by WebProtocol. */
public class ExternalAccess {
}
