/*
 * Plain MenuInflater subclass; the given context supplies the theme and resources that inflated
 * menus use.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Inflates menu resources with the action mode's context.
 */
public class SimpleMenuInflater extends MenuInflater {
    public SimpleMenuInflater(Context context) {
        super(context);
    }
}
