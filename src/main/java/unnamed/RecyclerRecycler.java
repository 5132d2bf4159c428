/*
 * Holds only the scrap list of views, which callers fill and drain directly.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** Keeps item views that left the screen for reuse. */
public class RecyclerRecycler {
    public final ArrayList<View> scrap = new ArrayList<>();
}
