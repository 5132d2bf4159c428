/*
 * Caches the measured width of a chip's text: getTextWidth measures with textPaint only while
 * textWidthDirty is set, clears the flag, and then returns the cached value until the flag is set
 * again.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Measures the text of a chip drawable (delegateRef) and keeps the width until the text or font
 * changes (textWidthDirty); ChipFontCallback marks it dirty when the font arrives.
 */
public final class TextMeasureHelper {
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * The reference is weak so that this helper does not keep the drawable alive.
     */
    public final WeakReference delegateRef;
    public boolean textWidthDirty = true;
    private float textWidth;

    public TextMeasureHelper(ChipDrawableImpl delegate) {
        this.delegateRef = new WeakReference(delegate);
    }

    public float getTextWidth(CharSequence text) {
        if (textWidthDirty) {
            // The cache does not check which text is passed, so callers must set textWidthDirty
            // whenever the text changes; a null text measures as 0.
            textWidth = text == null ? 0.0f : textPaint.measureText(text, 0, text.length());
            textWidthDirty = false;
        }
        return textWidth;
    }
}
