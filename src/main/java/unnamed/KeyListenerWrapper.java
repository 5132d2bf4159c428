/*
 * Decorator around a KeyListener. onKeyDown first tries to delete a whole emoji span next to a
 * collapsed cursor. Every other call, and any delete that finds no such span, goes to the wrapped
 * listener unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener that deletes an emoji as a whole: backspace just after an emoji span, or forward
 * delete just before one, removes the span's text. Other keys go to the wrapped listener.
 */
public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;

    public KeyListenerWrapper(KeyListener delegate) {
        this.delegate = delegate;
    }

    /** Deletes the emoji span that touches the cursor on the delete side; false when none does. */
    public static boolean deleteEmoji(Editable text, boolean forward) {
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        // A missing cursor (negative start) or a range selection is left to the delegate.
        if (start < 0 || start != end) {
            return false;
        }
        // Only a span whose edge lies exactly at the cursor on the delete side is removed; a span
        // that merely contains the cursor is skipped.
        for (EmojiSpanImpl span : text.getSpans(start, end, EmojiSpanImpl.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            // Example: with the cursor at 5, backspace deletes a span covering 3..5, while forward
            // delete needs a span starting at 5, such as 5..7. Only the first matching span is
            // deleted.
            if (forward ? spanStart == start : spanEnd == start) {
                text.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // When shift is the only modifier held, hasModifiers is true and the key goes straight to
        // the delegate. Returning true after a deletion stops the delegate from also deleting a
        // character.
        if ((keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL) && !event.hasModifiers(KeyEvent.META_SHIFT_ON)
                && deleteEmoji(text, keyCode == KeyEvent.KEYCODE_FORWARD_DEL)) {
            return true;
        }
        return delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }
}
