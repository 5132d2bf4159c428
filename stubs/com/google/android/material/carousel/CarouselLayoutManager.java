// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (Material Components),
// which no registry serves. It extends the project's renamed RecyclerView layout manager; members
// keep the library's obfuscated names.
package com.google.android.material.carousel;

/** A carousel layout: n is its scroll offset, D0() tells whether it scrolls horizontally. */
public class CarouselLayoutManager extends unnamed.RecyclerLayoutManager {
    public int n;
    public int orientation;

    public boolean D0() { return orientation == 0; }

    /** Re-lays the carousel out after a size change (the library's refreshKeylineState). */
    public void m0() {
        if (recyclerView != null) recyclerView.requestLayout();
    }
}
