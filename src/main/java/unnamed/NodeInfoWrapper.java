/*
 * Thin subclass that only wraps a platform AccessibilityNodeInfo through the compat constructor.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The node-info wrapper that AccessibilityDelegateBase hands to its subclasses; the same as
 * AccessibilityNodeInfoCompat.
 */
public class NodeInfoWrapper extends AccessibilityNodeInfoCompat {
    /**
     * Adds no state; all behaviour comes from AccessibilityNodeInfoCompat.
     */
    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        super(nodeInfo);
    }
}
