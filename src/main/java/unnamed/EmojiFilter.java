/*
 * Runs incoming text through the emoji registry so that emoji become spans.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Input filter that replaces emoji in text set on or typed into a text view by emoji spans, once
 * the emoji metadata is loaded. Before that the text is kept as it is.
 */
public final class EmojiFilter implements InputFilter {
    public final TextView textView;

    public EmojiFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Edit-mode previews, a registry that is not set up and a load that has not finished all
        // return null, which keeps the input as it was typed.
        if (textView.isInEditMode() || !EmojiSupport.isConfigured() || EmojiRegistry.get().getLoadState() != 1) {
            return null;
        }
        // Only the inserted range is processed. Example: start 2 and end 4 of a four-char source
        // process only its last two chars; a full range passes the source itself.
        CharSequence part = start == 0 && end == source.length() ? source : source.subSequence(start, end);
        CharSequence processed = EmojiRegistry.get().process(part);
        // null keeps source unchanged; a processed copy replaces it.
        return processed == source ? null : processed;
    }
}
