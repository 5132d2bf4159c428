/*
 * Fills in a view's outline by copying an outline cached on an OutlineView, and does this only in
 * variant 0.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class OutlineProvider extends ViewOutlineProvider {
    public final byte variant;

    public OutlineProvider(byte b) {
        this.variant = b;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        byte b = this.variant;
        switch (b) {
            default:
                if (b != 0) {
                    view.getClass();
                    throw new ClassCastException();
                } else if (view instanceof OutlineView) {
                    Outline outline2 = ((OutlineView) view).cachedOutline;
                    // If nothing is cached, the method returns without touching the outline, so
                    // the passed outline stays as it was.
                    if (outline2 != null) {
                        outline.set(outline2);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
