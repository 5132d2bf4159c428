/*
 * Singleton whose prepareView passes the view to ApiCompat.disableForceDark.
 */
package unnamed;

import android.view.View;

public final class ViewUtil {

    public static final ViewUtil INSTANCE = new ViewUtil();

    public final void prepareView(View view) {
        ApiCompat.disableForceDark(view);
    }
}
