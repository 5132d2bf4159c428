/*
 * Reads a billing price JSON object but keeps only formattedPrice; the other fields are read and
 * discarded, and a missing key gives an empty string.
 */
package unnamed;

import org.json.JSONObject;

public final class ProductPriceDetails {
    public final String formattedPrice;

    public ProductPriceDetails(JSONObject jSONObject) {
        jSONObject.optString("billingPeriod");
        jSONObject.optString("priceCurrencyCode");
        this.formattedPrice = jSONObject.optString("formattedPrice");
        jSONObject.optLong("priceAmountMicros");
        jSONObject.optInt("recurrenceMode");
        jSONObject.optInt("billingCycleCount");
    }
}
