/*
 * Orders objects that must be LayoutNodes, shallower depth first, through one shared instance d.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders layout nodes by depth, then by identity hash, so sorting is total.
 */
public final class LayoutNodeDepthComparator implements Comparator<Object> {
    public static final LayoutNodeDepthComparator d = new LayoutNodeDepthComparator();

    @Override
    public int compare(Object first, Object second) {
        int byDepth = Integer.compare(((LayoutNode) first).depth, ((LayoutNode) second).depth);
        // When two nodes have the same depth, their identity hashes decide the order, so distinct
        // nodes at one depth still get a consistent order.
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    }
}
