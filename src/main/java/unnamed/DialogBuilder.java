/*
 * Adds nothing; the context goes straight to AlertDialogBuilder.
 */
package unnamed;

import android.content.Context;

/** {@link AlertDialogBuilder} under the name the settings selection dialogs use. */
public class DialogBuilder extends AlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
