/*
 * Builds a fixed table of accessibility action wrappers once, when the class is first loaded, and
 * keeps twelve of them in the static fields e to p for direct use. Each instance pairs a platform
 * AccessibilityNodeInfo.AccessibilityAction with the id it was created for, an optional handler
 * and an optional class. The main constructor either adopts a given platform action or makes a new
 * one from the id and label, and the two shorter constructors forward to it. Equality and hashing
 * go only through the platform action, while toString names the action from its id.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform accessibility action together with its id, an optional handler and an
 * optional argument class.
 */
public final class AccessibilityActionCompat {
    /**
     * Fields e to p keep references to some of the actions built in the static block; e, for
     * instance, holds the one made from id 16 with no label, and m to p hold the adopted scroll
     * constants. The other instances created there are not stored in any field.
     */
    public static final AccessibilityActionCompat e;
    public static final AccessibilityActionCompat f;
    public static final AccessibilityActionCompat g;
    public static final AccessibilityActionCompat h;
    public static final AccessibilityActionCompat i;
    public static final AccessibilityActionCompat j;
    public static final AccessibilityActionCompat k;
    public static final AccessibilityActionCompat l;
    public static final AccessibilityActionCompat m;
    public static final AccessibilityActionCompat n;
    public static final AccessibilityActionCompat o;
    public static final AccessibilityActionCompat p;
    /**
     * Action id exactly as passed to the constructor; toString looks the name up from this,
     * whereas a() reads the id back from the platform action instead.
     */
    public final int b;
    /**
     * Handler passed to the constructor; it is null for every action built in the static block.
     */
    public final ActionHandler d;
    /**
     * Platform action, typed Object but cast to AccessibilityNodeInfo.AccessibilityAction by a()
     * and toString; the constructor never leaves it null, because a null argument is replaced by a
     * newly built action.
     */
    public final Object a;
    /**
     * Class given as the last constructor argument, for example SetTextAction.class for id 131072;
     * it is null when the id-and-label constructor is used.
     */
    public final Class c;

    // Static actions
    static {
        // Each id from 1 to 2097152 is a power of two; each entry builds its platform action from
        // the id with a null label, and the entries that pass a class also record it in c.
        new AccessibilityActionCompat(1, null);
        new AccessibilityActionCompat(2, null);
        new AccessibilityActionCompat(4, null);
        new AccessibilityActionCompat(8, null);
        e = new AccessibilityActionCompat(16, null);
        new AccessibilityActionCompat(32, null);
        f = new AccessibilityActionCompat(64, null);
        g = new AccessibilityActionCompat(128, null);
        new AccessibilityActionCompat(MovementGranularityAction.class, 256);
        new AccessibilityActionCompat(MovementGranularityAction.class, 512);
        new AccessibilityActionCompat(HtmlElementNavigationAction.class, 1024);
        new AccessibilityActionCompat(HtmlElementNavigationAction.class, 2048);
        h = new AccessibilityActionCompat(4096, null);
        i = new AccessibilityActionCompat(8192, null);
        new AccessibilityActionCompat(16384, null);
        new AccessibilityActionCompat(32768, null);
        new AccessibilityActionCompat(65536, null);
        new AccessibilityActionCompat(SetTextAction.class, 131072);
        j = new AccessibilityActionCompat(262144, null);
        k = new AccessibilityActionCompat(524288, null);
        l = new AccessibilityActionCompat(1048576, null);
        new AccessibilityActionCompat(SetSelectionAction.class, 2097152);
        // From here on, the platform's own action constants are adopted as they are, each paired
        // with an android.R.id value as the id.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionAction.class);
        m = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        n = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        o = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        p = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        // A constant newer than the running platform is replaced by null, which makes the
        // constructor build an action from the android.R.id value instead; on SDK 28, for example,
        // the page-up entry becomes new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null).
        int sdkInt = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, SetProgressAction.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowAction.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // The conditional means the helper is only called when the SDK level is 34 or higher.
        new AccessibilityActionCompat(sdkInt >= 34 ? Api34Helper.getScrollInDirectionAction() : null,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * A null platformAction means "create from id and label", so the stored action then carries
     * actionId; a supplied platform action is kept as it is, with whatever id it already has.
     */
    public AccessibilityActionCompat(Object platformAction, int actionId, CharSequence label,
                                     ActionHandler actionHandler, Class requiredViewClass) {
        this.b = actionId;
        this.d = actionHandler;
        if (platformAction == null) {
            this.a = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.a = platformAction;
        }

        this.c = requiredViewClass;
    }

    public AccessibilityActionCompat(Class requiredViewClass, int actionId) {
        this(null, actionId, null, null, requiredViewClass);
    }

    public AccessibilityActionCompat(int actionId, String label) {
        this(null, actionId, label, null, null);
    }

    /**
     * Returns the id held by the platform action, not b. Field a must be an
     * AccessibilityNodeInfo.AccessibilityAction, otherwise the cast throws ClassCastException.
     */
    public int a() {
        return ((AccessibilityNodeInfo.AccessibilityAction) a).getId();
    }

    /**
     * Only the platform actions are compared, using their own equals. The id b, the handler and
     * the class are ignored, so two wrappers with different handlers around the same action
     * compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat otherAction = (AccessibilityActionCompat) other;
        if (a == null) {
            if (otherAction.a != null) {
                return false;
            }
        } else if (!a.equals(otherAction.a)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the platform action, matching equals; the 0 case keeps a null action
        // consistent with equals treating two nulls as equal.
        return (a != null) ? a.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
        String label = ActionNames.actionName(b);
        // Fall back to the platform label for ids without a symbolic name
        if (label.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) a).getLabel() != null) {
            label = ((AccessibilityNodeInfo.AccessibilityAction) a).getLabel().toString();
        }
        // For example, if the id has no symbolic name and the label is "Share", the result is
        // "AccessibilityActionCompat: Share"; with no label either, the unknown marker itself is
        // appended.
        return builder.append(label).toString();
    }
}
