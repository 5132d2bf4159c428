/*
 * Thin wrapper over one platform AccessibilityNodeInfo. Every method forwards straight to it, with
 * no checks or state of its own, so each change lands on the node given to the constructor.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform AccessibilityNodeInfo; the setters write straight through to it.
 */
public class AccessibilityNodeInfoCompat {
    /** The wrapped platform node; info is the same node. */
    public final AccessibilityNodeInfo nodeInfo, info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = this.info = nodeInfo;
    }

    /** Adds a legacy action given by its single-bit id (for example 4096, scroll forward). */
    public void addAction(int action) {
        nodeInfo.addAction(action);
    }

    /** Adds the platform action that the compat action wraps. */
    public void addAction(AccessibilityActionCompat action) {
        // The cast expects action.a to hold a platform AccessibilityAction; any other object
        // throws ClassCastException here.
        nodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) action.a);
    }

    public void setScrollable(boolean scrollable) {
        nodeInfo.setScrollable(scrollable);
    }

    public void setCollectionInfo(AccessibilityNodeInfo.CollectionInfo collectionInfo) {
        nodeInfo.setCollectionInfo(collectionInfo);
    }

    public void setClassName(CharSequence className) {
        nodeInfo.setClassName(className);
    }
}
