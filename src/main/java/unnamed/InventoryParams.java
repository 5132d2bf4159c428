/*
 * Mutable holder with one public list field, which is null until a caller assigns it.
 */
package unnamed;

import java.util.List;

/**
 * The products a product-details query asks for.
 */
public final class InventoryParams {
    public List productList;
}
