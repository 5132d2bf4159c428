/*
 * Single-method interface, so a lambda can serve as the listener for a view's insets.
 */
package unnamed;

import android.view.View;

/**
 * Told the window insets dispatched to a view; returns the insets that the view's children get.
 */
public interface OnApplyWindowInsetsListener {
    ModuleLoader onApplyWindowInsets(View view, ModuleLoader insets);
}
