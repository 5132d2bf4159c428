/*
 * Immutable bundle of a purchase flow's product list, options and account id; the list is stored
 * as given, not copied.
 */
package unnamed;

import java.util.List;

/**
 * A purchase flow to launch: its products, options and the buyer's obfuscated account id.
 */
public final class FlowParams {
    public final List productParamsList;
    public final FlowOptions flowOptions;
    public final String accountId;

    public FlowParams(List productParamsList, FlowOptions flowOptions, String accountId) {
        this.productParamsList = productParamsList;
        this.flowOptions = flowOptions;
        this.accountId = accountId;
    }
}
