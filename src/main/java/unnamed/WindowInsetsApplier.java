/*
 * A callback that takes a view and its insets and returns the insets to pass on.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsApplier {

    /**
     * Single abstract method, so implementations can be lambdas or method references.
     */
    WindowInsetsCompat h(View view, WindowInsetsCompat insets);
}
