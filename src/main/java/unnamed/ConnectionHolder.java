/*
 * Holds one final View reference, set once by the constructor.
 */
package unnamed;

import android.view.View;

/**
 * The view that text input connections are made for.
 */
public class ConnectionHolder {
    public final View view;

    public ConnectionHolder(View view) {
        this.view = view;
    }
}
