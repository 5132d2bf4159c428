/*
 * Plain holder: the view is fixed, b starts empty, and c and d are null until they are assigned.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A view with the callbacks (b, SystemBarInsetsCallback objects) told when its system-bar insets change; c holds the
 * last insets and d the last insets ignoring visibility.
 */
public class ViewHolderRef {
    public final View view;
    public final ArrayList b = new ArrayList();
    public InsetsValue c;
    public InsetsValue d;

    public ViewHolderRef(View view) {
        this.view = view;
    }
}
