/*
 * On postRefresh, posts itself to the EditText's handler, so that run later calls
 * KeyboardUtil.show for that EditText on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardTask extends EmojiLoadListener implements Runnable {
    /**
     * Held weakly, so a pending task does not keep the EditText alive; run may then pass null to
     * KeyboardUtil.show.
     */
    public final WeakReference viewRef;

    public ShowKeyboardTask(EditText editText) {
        this.viewRef = new WeakReference(editText);
    }

    @Override // unnamed.EmojiLoadListener
    public final void postRefresh() {
        EditText editText = (EditText) this.viewRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            // getHandler returns null while the view is detached, and the post is then skipped.
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyboardUtil.show((EditText) this.viewRef.get(), 1);
    }
}
