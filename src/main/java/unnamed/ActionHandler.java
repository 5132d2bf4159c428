/*
 * An accessibility action callback: perform delegates to dismissView, and the boolean it returns
 * reports whether the view handled the action.
 */
package unnamed;

import android.view.View;

/**
 * Runs a custom accessibility action on a view and says whether it was handled.
 */
public interface ActionHandler {
    boolean dismissView(View view);

    /** The action run by AccessibilityDelegateCompat: the same as {@link #dismissView}. */
    default boolean perform(View view) {
        return dismissView(view);
    }
}
