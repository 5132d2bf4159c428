/*
 * Draws a chip's text with textHelper's paint, starting at the bounds' left edge and centred
 * vertically. When drawText is false or text is null, draw paints nothing and getIntrinsicWidth
 * returns -1, so the width is left to the view. onTextSizeChange asks the hosting view to lay out
 * again so that it reads the width anew.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The drawable of a chip: its text, drawn when drawText is set (otherwise the chip's own view
 * text shows), sized from the measured text width.
 */
public final class ChipDrawableImpl extends Drawable {
    public final TextMeasureHelper textHelper = new TextMeasureHelper(this);
    public CharSequence text;
    public boolean drawText;

    @Override
    public void draw(Canvas canvas) {
        if (!drawText || text == null) {
            return;
        }
        Rect bounds = getBounds();
        // Text spans baseline+ascent to baseline+descent (ascent is negative), so subtracting half
        // their sum puts the middle of the glyphs on the bounds' centre line.
        float baseline = bounds.exactCenterY() - (textHelper.textPaint.descent() + textHelper.textPaint.ascent()) / 2;
        canvas.drawText(text, 0, text.length(), bounds.left, baseline, textHelper.textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means no intrinsic width; otherwise the measured width is rounded to whole pixels,
        // e.g. 41.6 gives 42.
        return drawText ? Math.round(textHelper.getTextWidth(text)) : -1;
    }

    /** The text size or font changed: the chip lays out again for the new width. */
    public void onTextSizeChange() {
        Drawable.Callback callback = getCallback();
        // Only a View callback can be asked to lay out; any other callback, or none, is ignored.
        if (callback instanceof View) {
            ((View) callback).requestLayout();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        textHelper.textPaint.setAlpha(alpha);
        // Alpha and filter changes only touch the paint, so a redraw is requested to show them.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textHelper.textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
