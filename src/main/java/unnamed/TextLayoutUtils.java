/*
 * Static helpers that measure one line of a Layout; paint is used to re-measure only the part of
 * the line kept before an ellipsis.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;

/** Geometry of laid-out lines, ellipsis included. */
public final class TextLayoutUtils {
    private TextLayoutUtils() {
    }

    /** Left edge of the line's visible text. */
    public static float lineStartOffset(Layout layout, int line, Paint paint) {
        return layout.getLineLeft(line);
    }

    /** Width of the line's text that stays visible before its ellipsis, measured with paint. */
    public static float lineWidth(Layout layout, int line, Paint paint) {
        int start = layout.getLineStart(line);
        // getEllipsisStart is counted from the line start, hence the addition: a line starting at
        // 40 with its ellipsis at 12 is measured from 40 to 52.
        int visibleEnd = start + layout.getEllipsisStart(line);
        // When nothing on the line is ellipsized, the layout's own line width is returned and
        // paint is not used.
        if (layout.getEllipsisCount(line) == 0) {
            return layout.getLineWidth(line);
        }
        return paint.measureText(layout.getText(), start, visibleEnd);
    }
}
