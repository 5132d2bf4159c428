/*
 * Adds only f, which returns whatever DragHelper.continueSettling returns; the constructor passes
 * context straight to DragHelper.
 */
package unnamed;

import android.content.Context;

/**
 * The drag helper under the library's short names: f is continueSettling (see {@link DragHelper}).
 */
public class ViewDragHelper extends DragHelper {
    public ViewDragHelper(Context context) {
        super(context);
    }

    public boolean f() {
        return continueSettling();
    }
}
