/*
 * Holds, unchangeably, the RecyclerView that a delayed smooth scroll is sent to.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Owner of the RecyclerView q that a delayed smooth scroll goes to. */
public class SmoothScrollTarget {
    public final RecyclerView q;

    public SmoothScrollTarget(RecyclerView q) {
        this.q = q;
    }
}
