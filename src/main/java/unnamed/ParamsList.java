/*
 * Builds a product parameter list from the given items in their order, and only through the static
 * factory.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The product parameters of a purchase flow.
 */
public final class ParamsList extends ArrayList<ProductItemWrapper> {
    private ParamsList() {
    }

    public static ParamsList of(ProductItemWrapper... items) {
        ParamsList list = new ParamsList();
        // A null array makes Arrays.asList throw.
        list.addAll(Arrays.asList(items));
        return list;
    }
}
