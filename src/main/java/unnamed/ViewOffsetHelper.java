package unnamed;

import android.view.View;

/**
 * Keeps a view moved by offsetTop (and offsetLeft) from where layout put it (layoutTop,
 * layoutLeft), across layouts; see ViewOffsetBehavior.
 */
public final class ViewOffsetHelper {
    public View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(int offsetTop) {
        this.offsetTop = offsetTop;
    }
}
