/*
 * Builds a TextPaint from the style's font size and resolved typeface, then measures the text with
 * that paint on demand. Each width is computed on first request, with NaN marking a value not yet
 * computed, and then cached for the object's lifetime; caching is correct because text and paint
 * are final. getIntrinsicWidth measures the unwrapped text, and getMinIntrinsicWidth measures each
 * segment between line breaks.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import java.text.BreakIterator;
import java.util.List;

/**
 * Intrinsic widths of one paragraph, measured with the platform text engine: the intrinsic
 * (maximum) width is the widest line when no line wraps, the minimum width is the widest word,
 * the narrowest the paragraph can be laid out without breaking a word.
 */
public class ParagraphLayout implements TextIntrinsics {
    /** Text size used when the style leaves it unspecified (14 sp). */
    public static final long DEFAULT_FONT_SIZE = TextUnitUtils.pack(TextUnitUtils.SP, 14f);
    public final String text;
    public final TextPaint paint;
    private float minWidth = Float.NaN;
    private float maxWidth = Float.NaN;

    public ParagraphLayout(String text, ParagraphFlags style, List spanStyles, List placeholders, ParagraphStyle fontResolver, Density density) {
        this(text, paint(style.base, fontResolver, density));
    }

    protected ParagraphLayout(String text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    private static TextPaint paint(TextContent style, ParagraphStyle fontResolver, Density density) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // A size whose type is 0 counts as unspecified and falls back to 14 sp, and so does a null
        // style.
        long size = style == null || TextUnitUtils.getType(style.fontSize) == 0 ? DEFAULT_FONT_SIZE : style.fontSize;
        paint.setTextSize(density.toPx(size));
        if (style != null && fontResolver != null) {
            // A null weight falls back to FontWeight.c; when the resolver returns null, the paint
            // keeps its default typeface.
            ResolvedTypeface typeface = fontResolver.b(style.fontFamily, style.fontWeight == null ? FontWeight.c : style.fontWeight, style.fontStyle, 1);
            if (typeface != null) {
                paint.setTypeface(typeface.a);
            }
        }
        return paint;
    }

    /** A paint for the default style at the given density, with the resolver's default typeface. */
    protected static TextPaint defaultPaint(ParagraphStyle fontResolver, ScreenDensity density) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // The 14 sp value is multiplied by density.H() and density.h() directly instead of going
        // through toPx.
        paint.setTextSize(TextUnitUtils.getValue(DEFAULT_FONT_SIZE) * density.H() * density.h());
        ResolvedTypeface typeface = fontResolver == null ? null : fontResolver.b(null, FontWeight.c, 0, 1);
        paint.setTypeface(typeface != null ? typeface.a : Typeface.DEFAULT);
        return paint;
    }

    @Override
    public float getIntrinsicWidth() {
        if (Float.isNaN(maxWidth)) {
            // Rounded up to a whole pixel; for example, 120.3 becomes 121.
            maxWidth = (float) Math.ceil(Layout.getDesiredWidth(text, paint));
        }
        return maxWidth;
    }

    /** The typeface is resolved once, synchronously, when the paint is made, so it never changes. */
    @Override
    public boolean isStale() {
        return false;
    }

    public float getMinIntrinsicWidth() {
        if (Float.isNaN(minWidth)) {
            float widest = 0f;
            // Line-break boundaries are used rather than word boundaries, so each segment is a
            // piece the layout could wrap after.
            BreakIterator words = BreakIterator.getLineInstance();
            words.setText(text);
            int start = words.first();
            for (int end = words.next(); end != BreakIterator.DONE; start = end, end = words.next()) {
                // trim drops trailing spaces, which a line can end with without needing room for
                // them. Empty text produces no segment, so the minimum width is 0.
                widest = Math.max(widest, Layout.getDesiredWidth(text.substring(start, end).trim(), paint));
            }
            minWidth = (float) Math.ceil(widest);
        }
        return minWidth;
    }
}
