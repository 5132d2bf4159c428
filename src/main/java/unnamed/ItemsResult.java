/*
 * Immutable pair of a list and an untyped state object; neither is copied or checked here.
 */
package unnamed;

import java.util.List;

/**
 * Items with the state they were read in.
 */
public final class ItemsResult {
    public final List items;
    public final Object state;

    public ItemsResult(List items, Object state) {
        this.items = items;
        this.state = state;
    }
}
