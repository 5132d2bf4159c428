/*
 * Wraps a carousel layout manager so that its m0 call can be passed to anything that takes a
 * Runnable and run later.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Posted step of a carousel: kind 5 refreshes its layout after a size change.
 */
public final class SelectorRunnable implements Runnable {
    public final CarouselLayoutManager layoutManager;
    public final byte kind;

    public SelectorRunnable(CarouselLayoutManager layoutManager, byte kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        layoutManager.m0();
    }
}
