/*
 * Parses a product JSON object once, at construction, into its id, its subscription offers and an
 * optional one-time offer.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of a product, from the store's JSON: id, subscription offers (offerDetails) and the
 * one-time purchase offer (getOfferDetails(), null when there is none).
 */
public class ProductInfo {
    public final String productId;
    public final List offerDetails = new ArrayList();
    private final OfferDetails oneTimeOffer;

    public ProductInfo(JSONObject json) {
        this.productId = json.optString("productId");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        // A missing array leaves offerDetails empty; the offers keep their JSON order.
        for (int i = 0; offers != null && i < offers.length(); i++) {
            offerDetails.add(new OfferDetails(offers.optJSONObject(i)));
        }
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        // A missing key makes getOfferDetails return null.
        this.oneTimeOffer = oneTime == null ? null : new OfferDetails(oneTime);
    }

    public OfferDetails getOfferDetails() {
        return oneTimeOffer;
    }
}
