/*
 * Holds one AccessibilityNodeInfo in the final field nodeProvider and does no work itself.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Accessibility node of a text whose clickable spans perform actions on it. */
public final class AccessibilityHost {
    public final AccessibilityNodeInfo nodeProvider;

    public AccessibilityHost(AccessibilityNodeInfo nodeProvider) {
        this.nodeProvider = nodeProvider;
    }
}
