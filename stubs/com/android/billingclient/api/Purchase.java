// Stand-in for com.android.billingclient.api.Purchase (Play Billing library), which no registry
// serves. The app calls it by the library's obfuscated member names. Purchases only come from the
// Play Store, which this stand-in billing never reaches: none are made, except by a test.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the Play Store reports it: its JSON (a), signature (b) and parsed JSON (c). */
public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        a = jsonPurchaseInfo;
        b = signature;
        c = new JSONObject(jsonPurchaseInfo);
    }

    /** The account identifiers given at purchase time; null when there are none. */
    public AccountIdentifiers a() {
        String account = c.optString("obfuscatedAccountId", null), profile = c.optString("obfuscatedProfileId", null);
        return account == null && profile == null ? null : new AccountIdentifiers(account, profile);
    }

    /** The developer payload. */
    public String b() { return c.optString("developerPayload"); }

    /** The purchase time, in milliseconds since the epoch. */
    public long c() { return c.optLong("purchaseTime"); }

    /** The purchase token. */
    public String d() { return c.optString("token", c.optString("purchaseToken")); }

    /** Whether the subscription renews itself. */
    public boolean e() { return c.optBoolean("autoRenewing"); }

    /** The product ids bought. */
    public List<String> f() {
        List<String> products = new ArrayList<>();
        JSONArray list = c.optJSONArray("productIds");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) products.add(list.optString(i));
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    @Override
    public String toString() { return "Purchase. Json: " + a; }
}
