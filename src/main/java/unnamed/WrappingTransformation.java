/*
 * Chains two transformations: the delegate runs first, and its output goes through the global
 * EmojiRegistry's process when emoji support is configured. Focus changes reach only the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Transformation that shows emoji as emoji spans, on top of the text view's own transformation
 * (delegate, may be null).
 */
public final class WrappingTransformation implements TransformationMethod {
    public final TransformationMethod delegate;

    public WrappingTransformation(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Layout previews in edit mode get the raw source, skipping both the delegate and emoji
        // processing.
        if (view.isInEditMode()) {
            return source;
        }
        CharSequence text = delegate != null ? delegate.getTransformation(source, view) : source;
        // While emoji support is not configured, the delegate's text is shown as is; a null text
        // from the delegate is passed on unchanged.
        if (text == null || !EmojiSupport.isConfigured()) {
            return text;
        }
        return EmojiRegistry.get().process(text);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
