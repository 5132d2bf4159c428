package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Zero-width leading margin span that acts only on the last line of a layout, and only when that
 * line is ellipsized.
 */
public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Drawing is skipped when no layout or paint is supplied.
        if (layout == null || paint == null) return;

        int lineNumber = layout.getLineForOffset(start);
        // Check if the current line is the last line in the Layout
        if (lineNumber == layout.getLineCount() - 1) {
            ThreadLocal threadLocal = TextLayoutState.threadLocal;

            // Check if ellipsis is applied to the current line
            int ellipsisCount = layout.getEllipsisCount(lineNumber);
            if (ellipsisCount > 0) {
                float lineStartX = TextLayoutUtils.lineStartOffset(layout, lineNumber, paint);
                float lineEndX = lineStartX + TextLayoutUtils.lineWidth(layout, lineNumber, paint);
                float ellipsisStartX = lineEndX;

                // Only translate the canvas when there is a non-zero offset
                if (ellipsisStartX != 0.0F) {
                    canvas.translate(ellipsisStartX, 0.0F);
                }
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Returning 0 means the span never narrows the text and only affects drawing.
        return 0;
    }
}
