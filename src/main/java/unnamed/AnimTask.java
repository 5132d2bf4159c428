/*
 * start clears the pressed state and requests a redraw, so the next frame draws the ripple at
 * rest; being static, it takes the view explicitly.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view that draws a ripple for one pressed item. start(task) is the delayed step that ends a
 * press: the ripple goes back to rest.
 */
public class AnimTask extends View {
    public AnimTask(Context context) {
        super(context);
    }

    public static void start(AnimTask task) {
        task.setPressed(false);
        task.invalidate();
    }
}
