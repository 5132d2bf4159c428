/*
 * Base for RecyclerView decorators whose drawing and attach hooks do nothing unless overridden.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorator {
    public void drawDecorations(final Canvas canvas, final RecyclerView recyclerView) {
    }

    public void onAttach(final RecyclerView recyclerView) {
    }
}
