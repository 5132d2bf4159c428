/*
 * Uses SpannableStringBuilder's copy constructor, so the characters and spans of text are
 * duplicated into a builder that accepts new spans.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

/**
 * An editable copy of a text that emoji spans are added to, so the caller's text (which may be
 * precomputed and refuse new spans) stays as it was.
 */
public final class EditableSpannable extends SpannableStringBuilder {
    public EditableSpannable(Spannable text) {
        super(text);
    }
}
