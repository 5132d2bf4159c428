/*
 * Holds a type byte, an optional CarouselLayoutManager and an enabled flag, and reports a scroll
 * offset. The offset is read from the layout manager only when the type is nonzero and its D0()
 * call returns true; otherwise it is 0.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselStrategy {
    public byte type;
    public CarouselLayoutManager layoutManager;
    public final boolean enabled;

    public CarouselStrategy(CarouselLayoutManager clm, byte type) {
        // Type 1 makes enabled false and any other type makes it true; for example, type 0
        // delegates as this(1), which gives enabled true.
        this(type == 1 ? 0 : 1);

        this.type = type;
        layoutManager = clm;
    }

    public CarouselStrategy(int i) {
        super();
        // Through this constructor alone, type stays 0 and layoutManager stays null, so
        // getScrollOffset returns 0 without touching the manager.
        enabled = (i != 0);
    }

    public final int getScrollOffset() {
        byte type = this.type;
        switch (type) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager clm = this.layoutManager;
                if (clm.D0()) {
                    return clm.n;
                }
                return 0;
        }
    }
}
