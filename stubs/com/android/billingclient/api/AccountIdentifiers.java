// Stand-in for com.android.billingclient.api.AccountIdentifiers (Play Billing library), which no
// registry serves; fields keep the names the app reads.
package com.android.billingclient.api;

/** The obfuscated profile id (tag) and account id (b) given at purchase time. */
public final class AccountIdentifiers {
    public final String tag;
    public final String b;

    AccountIdentifiers(String accountId, String profileId) {
        tag = profileId;
        b = accountId;
    }
}
