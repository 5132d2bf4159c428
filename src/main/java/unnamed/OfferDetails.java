/*
 * Parses one offer object from a JSON response into its two token fields and a list of pricing
 * phases, each parsed by ProductPriceDetails.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An offer of a product, from the store's JSON: its offer token (offerToken, and token for a
 * one-time offer's id token) and its pricing phases.
 */
public final class OfferDetails {
    public final String offerToken;
    public final String token;
    public final Pricing pricing;

    public OfferDetails(JSONObject json) {
        // Prefers offerIdToken, falls back to offerToken, and gives an empty string when both are
        // missing.
        this.offerToken = json.optString("offerIdToken", json.optString("offerToken"));
        // Null unless offerIdToken is present.
        this.token = json.optString("offerIdToken", null);
        this.pricing = new Pricing(json.optJSONArray("pricingPhases"));
    }

    /** The pricing phases of an offer, each a ProductPriceDetails. */
    public static final class Pricing {
        public final List phases = new ArrayList();

        Pricing(JSONArray array) {
            // A missing pricingPhases array leaves the list empty.
            for (int i = 0; array != null && i < array.length(); i++) {
                phases.add(new ProductPriceDetails(array.optJSONObject(i)));
            }
        }
    }
}
