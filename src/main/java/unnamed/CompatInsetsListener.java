/*
 * Bridges platform insets dispatch to a compat listener. It wraps the incoming insets, lets the
 * listener return new ones and hands back their platform form.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * The platform listener that ViewCompatHelper installs for a compat insets listener: it converts
 * the insets both ways, and below API 30 also feeds the view's insets-animation callback.
 */
public final class CompatInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final OnApplyWindowInsetsListener listener;

    public CompatInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        ModuleLoader result = listener.onApplyWindowInsets(v, ModuleLoader.wrap(v, insets));
        WindowInsets platform = result.toWindowInsets();
        // Below API 30, the raw insets are also passed to
        // ViewCompatHelper.dispatchApplyWindowInsets along with the view held here.
        if (Build.VERSION.SDK_INT < 30) {
            ViewCompatHelper.dispatchApplyWindowInsets(insets, view);
        }
        // When the result has no platform form, the original insets are returned with their system
        // window insets consumed.
        return platform != null ? platform : insets.consumeSystemWindowInsets();
    }
}
