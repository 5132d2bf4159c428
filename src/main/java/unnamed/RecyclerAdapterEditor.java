/*
 * Answers each adapter update of one RecyclerView by requesting a new layout. Adds and moves also
 * set q0 to true first.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Applies a list's item updates to its RecyclerView: item moves mark the positions changed, and each update asks for a layout. */
public class RecyclerAdapterEditor {
    public final RecyclerView recyclerView;

    public RecyclerAdapterEditor(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** An op reached the layout: the list is laid out anew. */
    public void onDispatch(UpdateOp op) {
        recyclerView.requestLayout();
    }

    public void onAdd(int positionStart, int itemCount) {
        // Adds and moves set q0 before the layout request. onUpdate and onDispatch leave q0
        // unchanged and only ask for a layout.
        recyclerView.q0 = true;
        recyclerView.requestLayout();
    }

    public void onMove(int from, int to) {
        recyclerView.q0 = true;
        recyclerView.requestLayout();
    }

    public void onUpdate(int positionStart, int itemCount) {
        recyclerView.requestLayout();
    }
}
