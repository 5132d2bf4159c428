/*
 * Replacement span that sizes and draws an emoji from its metadata entry.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws an emoji from the emoji font in place of the text it covers, scaled to the height of the
 * text's font.
 */
public final class EmojiSpanImpl extends ReplacementSpan {
    public final EmojiMetadataEntry metadata;

    public EmojiSpanImpl(EmojiMetadataEntry metadata) {
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Copying the paint's metrics into fm keeps the line height that of the surrounding text.
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        int height = metadata.height();
        // Width is scaled by text height over emoji height. Example: ascent -40 and descent 10
        // give 50; with an emoji height of 100 and width of 120 the scale is 0.5, giving 60. A
        // height of 0 keeps the scale at 1.
        float scale = height == 0 ? 1.0f : (metrics.descent - metrics.ascent) / (float) height;
        return (int) (metadata.width() * scale);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // y is the baseline and is passed straight to the entry's draw.
        metadata.draw(canvas, x, y, paint);
    }
}
