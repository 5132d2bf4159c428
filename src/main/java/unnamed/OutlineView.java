/*
 * Plain View subclass whose only addition is the public Outline field cachedOutline, which starts
 * out null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;

/** A view whose outline for shadows and clipping is the one last set in cachedOutline. */
public class OutlineView extends View {
    public Outline cachedOutline;

    public OutlineView(Context context) {
        super(context);
    }
}
