package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Owner of the RecyclerView q that a delayed smooth scroll goes to. */
public class au1 {
    public final RecyclerView q;

    public au1(RecyclerView q) {
        this.q = q;
    }
}
