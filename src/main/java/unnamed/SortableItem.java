/*
 * Plain holder of a node's id, properties, bounds and child list. Only sortKey and priority change
 * after construction, and callers add the children.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Semantics node: one virtual view of a compose view for accessibility, content capture and
 * translation, with its properties, bounds and child nodes. Orderings use sortKey (the id unless
 * set otherwise), then priority (lower first).
 */
public final class SortableItem {
    public final int viewId;
    public final PropertyContainer properties;
    public final FloatRect bounds;
    public final ArrayList<SortableItem> children = new ArrayList<>();
    public Object sortKey;
    public int priority;

    public SortableItem(int viewId, PropertyContainer properties, FloatRect bounds) {
        this.viewId = viewId;
        this.properties = properties;
        this.bounds = bounds;
        // sortKey starts as the boxed view id, so nodes sort by id until it is replaced; priority
        // starts at 0.
        this.sortKey = Integer.valueOf(viewId);
    }

    public FloatRect getBounds() {
        return bounds;
    }
}
