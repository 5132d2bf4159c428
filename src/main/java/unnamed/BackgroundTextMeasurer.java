/*
 * Extends ParagraphLayout with a paint that defaultPaint builds from the font resolver and
 * density. measure requests both intrinsic widths. finish builds one StaticLayout whose width is
 * the intrinsic width, and stores it in layout.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import java.util.List;

/**
 * Measures a text in the background, ahead of its layout, so that fonts and glyph caches are
 * ready when the text is shown: measure computes its intrinsic widths, finish lays it out once.
 * The text is measured in the default style of the resolver.
 */
public final class BackgroundTextMeasurer extends ParagraphLayout {
    public final ComponentKey style;
    public final List spanStyles;
    public final List placeholders;
    public StaticLayout layout;

    public BackgroundTextMeasurer(String text, ComponentKey style, List spanStyles, List placeholders, FontFamilyResolver fontResolver, ScreenDensity density) {
        super(text, defaultPaint(fontResolver, density));
        this.style = style;
        this.spanStyles = spanStyles;
        this.placeholders = placeholders;
    }

    public void measure() {
        getMinIntrinsicWidth();
        getIntrinsicWidth();
    }

    public void finish() {
        // The cast drops the fraction (for example 120.7 becomes 120), and the result is at least
        // 1, so text measuring 0 still gets width 1.
        int width = Math.max(1, (int) getIntrinsicWidth());
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }
}
