/*
 * Reacts to asynchronous font loading for one of two targets, chosen by kind: with kind 0 the
 * target is a Chip, and with any other value it is a TextMeasureHelper. For the helper, both a
 * failed load and a retrieval whose flag is false mark the cached text width dirty. In those cases
 * the drawable, when one is still obtainable, also recomputes its text size and redraws. For the
 * chip, a retrieved font makes its text be set again and the view be laid out and redrawn, while a
 * failed load changes nothing.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class ChipFontCallback extends FontCallback
{
    public final byte kind;
    public final Object target;

    public ChipFontCallback(final Object target, final byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void noop(final int n) {}

    @Override
    public final void onFontRetrievalFailed(final int n) {
        switch (kind)
        {
            case 0:
                break;

            default:
            {
                final TextMeasureHelper helper = (TextMeasureHelper) target;
                helper.textWidthDirty = true;
                final ChipDrawableImpl drawable = (ChipDrawableImpl)helper.delegateRef.get();
                // delegateRef.get() can yield null, in which case only the dirty flag is set.
                if (drawable != null) {
                    drawable.onTextSizeChange();
                    drawable.invalidateSelf();
                }
                break;
            }
        }
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean b) {
        switch (kind)
        {
            case 0:
            {
                final Chip chip = (Chip) target;
                final ChipDrawableImpl drawable = chip.e;
                CharSequence text;
                if (drawable.drawText)
                {
                    // With drawText set, the drawable's own text is re-applied; otherwise the
                    // chip's current text is set again.
                    text = drawable.text;
                }
                else
                {
                    text = chip.getText();
                }
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                return;
            }

            default:
            {
                if (!b) {
                    final TextMeasureHelper helper = (TextMeasureHelper) target;
                    helper.textWidthDirty = true;
                    final ChipDrawableImpl drawable = (ChipDrawableImpl)helper.delegateRef.get();
                    if (drawable != null) {
                        drawable.onTextSizeChange();
                        drawable.invalidateSelf();
                    }
                }
                return;
            }
        }
    }
}
