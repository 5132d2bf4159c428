/*
 * The private constructor makes it static-only; the constant it reads is absent on older platform
 * releases.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Calls that exist only from API 34 on; callers check the version first.
 */
public final class Api34Helper {
    private Api34Helper() {
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
