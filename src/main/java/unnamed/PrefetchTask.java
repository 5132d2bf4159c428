/*
 * Plain mutable record with public fields and no checks; any ordering of tasks is decided by the
 * code that compares them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A position to prefetch in a list: immediate tasks first, then by scroll speed (velocity) and by
 * distance to the visible area. view is null for an unused task.
 */
public class PrefetchTask {
    public boolean immediate;
    public int velocity;
    public int distance;
    public RecyclerView view;
    public int position;
}
