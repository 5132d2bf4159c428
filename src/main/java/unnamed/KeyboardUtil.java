/*
 * Hooks emoji processing into text edits. When the registry is ready, onTextChanged runs it over
 * the changed text. In the waiting states it registers a callback, built once on demand, that
 * later posts a refresh through ShowKeyboardTask. applyLoadState and show reprocess the whole
 * editable text and restore the selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches the text of an edit text and replaces emoji typed or pasted into it by emoji spans. When
 * the emoji metadata is not loaded yet, initCallback processes the whole text once it is.
 */
public final class KeyboardUtil implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public EmojiInitCallback initCallback;

    public KeyboardUtil(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only edits that add characters matter: when count <= before, the text was deleted or
        // replaced by no more characters, so there is nothing new to convert.
        if (editText.isInEditMode() || !enabled || count <= before || !(s instanceof Spannable) || !EmojiSupport.isConfigured()) {
            return;
        }
        EmojiRegistry registry = EmojiRegistry.get();
        int state = registry.getLoadState();
        // State 1 processes the text now, states 0 and 3 wait for the registry, and any other
        // state does nothing.
        if (state == 1) {
            registry.process(s);
        } else if (state == 0 || state == 3) {
            // The callback is built once and reused, so repeated edits register the same instance
            // rather than a new one each time.
            if (initCallback == null) {
                final ShowKeyboardTask task = new ShowKeyboardTask(editText);
                initCallback = new EmojiInitCallback() {
                    @Override
                    public void postRefresh() {
                        task.postRefresh();
                    }
                };
            }
            registry.registerInitCallback(initCallback);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Processes the whole text of editText once loadState is 1 (loaded), keeping the selection;
     * nothing happens for other states or a detached view.
     */
    public static void applyLoadState(EditText editText, int loadState) {
        if (loadState != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        EmojiRegistry.get().process(text);
        // Selection bounds are -1 when the text has no selection, so no selection is restored in
        // that case.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        }
    }

    /** Same as applyLoadState; run when the metadata has loaded. */
    public static void show(EditText editText, int loadState) {
        applyLoadState(editText, loadState);
    }
}
