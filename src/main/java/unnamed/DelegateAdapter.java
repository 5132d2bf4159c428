/*
 * Every platform callback is forwarded with its arguments unchanged. Where the platform expects a
 * result, the compat result is returned. The compat code therefore decides whether events are sent
 * and whether actions are handled.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The platform AccessibilityDelegate that a view holds for a compat delegate: every callback is
 * passed on to {@link #compat}, so a view's delegate can be traced back to its compat object.
 */
public class DelegateAdapter extends View.AccessibilityDelegate {
    /**
     * Fixed at construction; the adapter keeps no other state.
     */
    public final AccessibilityDelegateCompat compat;

    public DelegateAdapter(AccessibilityDelegateCompat compat) {
        this.compat = compat;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // Returning true tells the platform the event was fully populated.
        return compat.dispatchPopulateEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        compat.onInitializeEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Wraps the platform node info in a new AccessibilityNodeInfoCompat on every call, since
        // the compat delegate takes the compat type.
        compat.onInitializeNodeInfo(host, new AccessibilityNodeInfoCompat(info));
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        compat.onPopulateEvent(host, event);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // A false result makes the platform drop the child's event instead of sending it.
        return compat.onRequestSendEvent(host, child, event);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Returns whether the compat delegate handled the action.
        return compat.performAccessibilityAction(host, action, args);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        compat.sendEvent(host, eventType);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        compat.sendEventUnchecked(host, event);
    }
}
