/*
 * Product details with a second name for the subscription offer list.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * The details of a product under the name the price screen uses: subscriptionOffers is the list
 * of its subscription offers.
 */
public class ProductDetails extends ProductInfo {
    public final List subscriptionOffers;

    public ProductDetails(JSONObject json) {
        super(json);
        // The same list object as offerDetails, already filled by the superclass constructor, so
        // both names see one list.
        this.subscriptionOffers = offerDetails;
    }
}
