/*
 * One mutable class holds fields for unrelated roles, so which fields matter depends on the
 * caller; only kind is fixed at construction.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Two roles, by kind. Kind 11 builds purchase-flow parameters: set the products, options and
 * account id, then build(). As an HTTP exchange, bodyComplete records that a body finished and
 * returns the error it ended with. Kind 20 is a node of the mail event queue (BackgroundTask4 flag
 * 13): value is the event, data its listeners and next the node queued after it.
 */
public final class Exchange {
    public final byte kind;
    public List productParamsList;
    public FlowOptions flowOptions;
    public String accountId;
    public boolean requestDone;
    public boolean responseDone;
    public Exchange next;
    public Object value;
    public Object data;

    public Exchange(byte kind, boolean flag) {
        this.kind = kind;
    }

    public FlowParams build() {
        // A null or empty product list is refused before FlowParams is made; flowOptions and
        // accountId may stay null.
        if (productParamsList == null || productParamsList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new FlowParams(productParamsList, flowOptions, accountId);
    }

    public IOException bodyComplete(boolean requestDone, boolean responseDone, IOException e) {
        // The flags are ORed, so once a side is marked done, a later false never clears it.
        this.requestDone |= requestDone;
        this.responseDone |= responseDone;
        // The exception comes back unchanged, null included, for the caller to rethrow.
        return e;
    }
}
