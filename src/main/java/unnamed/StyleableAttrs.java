/*
 * Holds attribute id arrays for reading styled attributes. The position of each id in an array is
 * the index at which its value is read back.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.OD.R;

public abstract class StyleableAttrs {
    /**
     * Ids are kept as raw numbers, and the order within each array fixes the read index.
     */
    public static final int[] CHIP_ATTRS = {2130969271, 2130969732};
    public static final int[] TOOLBAR_ATTRS = {16842931, 2130969286, 2130969287, 2130969289, 2130969338, 2130969349, 2130969350};
    /**
     * Calendar day item style: insets left, right, top, bottom (0-3), then fill colour, shape
     * appearance and its overlay, stroke colour and width, text colour (4-9).
     */
    public static final int[] calendarItem = {android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, R.attr.itemFillColor, R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay, R.attr.itemStrokeColor, R.attr.itemStrokeWidth, R.attr.itemTextColor};
}
