/*
 * Turns an accessibility action id into a readable name for debug strings. Legacy actions are
 * single-bit flags, looked up by bit position in a fixed table. Newer actions are framework
 * resource ids, matched one by one in a switch, and anything else maps to ACTION_UNKNOWN.
 */
package unnamed;

/**
 * Symbolic names of accessibility action ids, for toString output.
 */
public final class ActionNames {
    // Legacy actions, indexed by the bit position of their id (1 << i).
    private static final String[] BIT_NAMES = {"FOCUS", "CLEAR_FOCUS", "SELECT", "CLEAR_SELECTION", "CLICK",
            "LONG_CLICK", "ACCESSIBILITY_FOCUS", "CLEAR_ACCESSIBILITY_FOCUS", "NEXT_AT_MOVEMENT_GRANULARITY",
            "PREVIOUS_AT_MOVEMENT_GRANULARITY", "NEXT_HTML_ELEMENT", "PREVIOUS_HTML_ELEMENT", "SCROLL_FORWARD",
            "SCROLL_BACKWARD", "COPY", "PASTE", "CUT", "SET_SELECTION", "EXPAND", "COLLAPSE", "DISMISS", "SET_TEXT"};

    private ActionNames() {
    }

    /** Returns "ACTION_" plus the action's name, or "ACTION_UNKNOWN" for an id without one. */
    public static String actionName(int id) {
        // A legacy id has exactly one bit set, so its trailing-zero count is its table index: for
        // example 16 = 1 << 4 gives index 4, CLICK. Ids with several bits set, with no bits (0),
        // or with a single bit beyond the 22 names (for example 1 << 31) fall through to the
        // switch.
        if (Integer.bitCount(id) == 1 && Integer.numberOfTrailingZeros(id) < BIT_NAMES.length) {
            return "ACTION_" + BIT_NAMES[Integer.numberOfTrailingZeros(id)];
        }
        // Newer actions use android.R.id resource ids rather than bit flags, so they are compared
        // directly; any id matched by neither path becomes ACTION_UNKNOWN.
        switch (id) {
            case android.R.id.accessibilityActionShowOnScreen: return "ACTION_SHOW_ON_SCREEN";
            case android.R.id.accessibilityActionScrollToPosition: return "ACTION_SCROLL_TO_POSITION";
            case android.R.id.accessibilityActionScrollUp: return "ACTION_SCROLL_UP";
            case android.R.id.accessibilityActionScrollLeft: return "ACTION_SCROLL_LEFT";
            case android.R.id.accessibilityActionScrollDown: return "ACTION_SCROLL_DOWN";
            case android.R.id.accessibilityActionScrollRight: return "ACTION_SCROLL_RIGHT";
            case android.R.id.accessibilityActionPageUp: return "ACTION_PAGE_UP";
            case android.R.id.accessibilityActionPageDown: return "ACTION_PAGE_DOWN";
            case android.R.id.accessibilityActionPageLeft: return "ACTION_PAGE_LEFT";
            case android.R.id.accessibilityActionPageRight: return "ACTION_PAGE_RIGHT";
            case android.R.id.accessibilityActionContextClick: return "ACTION_CONTEXT_CLICK";
            case android.R.id.accessibilityActionSetProgress: return "ACTION_SET_PROGRESS";
            case android.R.id.accessibilityActionMoveWindow: return "ACTION_MOVE_WINDOW";
            case android.R.id.accessibilityActionShowTooltip: return "ACTION_SHOW_TOOLTIP";
            case android.R.id.accessibilityActionHideTooltip: return "ACTION_HIDE_TOOLTIP";
            case android.R.id.accessibilityActionPressAndHold: return "ACTION_PRESS_AND_HOLD";
            case android.R.id.accessibilityActionImeEnter: return "ACTION_IME_ENTER";
            case android.R.id.accessibilityActionDragStart: return "ACTION_DRAG_START";
            case android.R.id.accessibilityActionDragDrop: return "ACTION_DRAG_DROP";
            case android.R.id.accessibilityActionDragCancel: return "ACTION_DRAG_CANCEL";
            default: return "ACTION_UNKNOWN";
        }
    }
}
