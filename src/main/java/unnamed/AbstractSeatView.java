/*
 * Abstract Android view that also implements LayerHandle; its static initializer creates one
 * OutlineProvider when the class loads.
 */
package unnamed;

import android.view.View;

public abstract class AbstractSeatView extends View implements LayerHandle {
    public static final int STATE_DEFAULT = 0;

    static {
        new OutlineProvider((byte) 1);
    }

    public AbstractSeatView(android.content.Context context) {
        super(context);
    }
}
