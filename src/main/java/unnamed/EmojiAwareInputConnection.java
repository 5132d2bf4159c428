/*
 * Wraps a keyboard's input connection so that a single-character delete can remove a whole emoji;
 * all other calls pass to the wrapped connection unchanged.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Input connection of an emoji-aware edit text: a keyboard's one-character delete next to an emoji
 * removes the whole emoji (see KeyListenerWrapper.deleteEmoji).
 */
public final class EmojiAwareInputConnection extends InputConnectionWrapper {
    public final EditorInfo editorInfo;
    public final EditText editText;

    public EmojiAwareInputConnection(EditorInfo editorInfo, InputConnection target, EditText editText) {
        super(target, false);
        this.editorInfo = editorInfo;
        this.editText = editText;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only a delete of exactly one character qualifies: (1, 0) deletes backwards and (0, 1)
        // forwards, which afterLength == 1 passes on. If deleteEmoji removes nothing, the normal
        // delete runs.
        if (beforeLength + afterLength == 1 && KeyListenerWrapper.deleteEmoji(editText.getEditableText(), afterLength == 1)) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
