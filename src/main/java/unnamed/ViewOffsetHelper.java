/*
 * Mutable offsets: only offsetTop is set by the constructor, while view, layoutTop and layoutLeft
 * start as null or zero.
 */
package unnamed;

import android.view.View;

/**
 * Keeps a view moved by offsetTop from where layout put it (layoutTop, layoutLeft), across
 * layouts; see ViewOffsetBehavior.
 */
public final class ViewOffsetHelper {
    public View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;

    public ViewOffsetHelper(int offsetTop) {
        this.offsetTop = offsetTop;
    }
}
