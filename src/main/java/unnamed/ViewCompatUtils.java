/*
 * Bridges compat accessibility delegates to platform views and reports accessibility state
 * changes. The delegate is read directly from API 29 and by reflection before that. State changes
 * go first to the parent's subtree notification and fall back to a window-content-changed event
 * sent from the view itself. views is the inherited viewProperties map under another name.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

/**
 * View helpers for accessibility delegates and state notifications, on top of ViewCompatHelper.
 */
public class ViewCompatUtils extends ViewCompatHelper {
    /** Per-view property animator wrappers, held weakly by view. */
    public static final WeakHashMap views = viewProperties;

    /** The view's platform delegate; before API 29 it is read from the view's private field. */
    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        // View.getAccessibilityDelegate is public only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            return view.getAccessibilityDelegate();
        }
        try {
            // Any Throwable from the reflection, such as a missing field, gives null, which
            // callers can't tell apart from a view with no delegate.
            Field field = View.class.getDeclaredField("mAccessibilityDelegate");
            field.setAccessible(true);
            return (View.AccessibilityDelegate) field.get(view);
        } catch (Throwable t) {
            return null;
        }
    }

    /** Installs the compat delegate's platform bridge on the view; null removes the delegate. */
    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        // The view holds only the compat delegate's bridge object, never the compat delegate
        // itself.
        view.setAccessibilityDelegate(delegate == null ? null : delegate.bridge);
    }

    /**
     * Tells accessibility services that the view's state changed (changeType is an
     * AccessibilityEvent CONTENT_CHANGE_TYPE_* mask). Nothing is sent while they are off.
     */
    public static void notifyAccessibilityStateChanged(View view, int changeType) {
        // When there is no manager or accessibility is disabled, it returns before any event is
        // built.
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        // The parent gets the first chance, and returning after that call keeps the view from also
        // sending its own event.
        if (view.getParent() != null) {
            try {
                view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
                return;
            } catch (AbstractMethodError ignored) {
                // a parent that does not implement the call falls through to a plain event
            }
        }
        // The fallback event carries the same change types. sendAccessibilityEventUnchecked skips
        // the platform's own enabled check, which was already made above.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeType);
        view.sendAccessibilityEventUnchecked(event);
    }
}
