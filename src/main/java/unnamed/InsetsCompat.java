/*
 * Passes rect through the view's system-inset computation as system window insets. rect2 receives
 * the part the view consumes, and rect is overwritten with what remains to pass on.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsCompat{

    public static void applySystemInsets(View view, Rect rect, Rect rect2) {
        Insets insets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build(), rect2).getSystemWindowInsets();
        rect.set(insets.left, insets.top, insets.right, insets.bottom);
    }

}
