/*
 * RecyclerView subclass that carries a scroll listener and a scroll handler for other code to set.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView with a scroll listener, and a handler that is run after a programmatic scroll. */
public class ScrollableRecyclerView extends RecyclerView {
    public ScrollListener scrollListener;
    public Runnable scrollHandler;

    public ScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Runs handler after the next layout (when given). */
    public void applyScrollHandler(Runnable handler) {
        // A null handler is ignored; otherwise post queues it on the view's message queue instead
        // of running it now.
        if (handler != null) post(handler);
    }
}
