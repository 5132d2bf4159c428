/*
 * Converts by multiplying with the density and, for sp, the font scale. The default methods derive
 * everything from h() and H().
 */
package unnamed;

/**
 * Screen density and font scale, with the conversions layout code uses: dp to px (toPx,
 * roundToPx) and sp text units to px and back. h() is the density (px per dp) and H() the font
 * scale. A text unit packs its type in the high 32 bits (1 = sp, 2 = em) and its value as float
 * bits in the low 32.
 */
public interface Density {
    float h();

    float H();

    default float getDensity() {
        return h();
    }

    default float getFontScale() {
        return H();
    }

    default float toPx(float dp) {
        return dp * h();
    }

    /** Rounded px of a dp value; an infinite size stays unbounded (Integer.MAX_VALUE). */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        // Math.round would clamp infinity, so it maps to Integer.MAX_VALUE instead. 10 dp at
        // density 2.625 gives 26.25, rounded to 26.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    default float toPx(long textUnit) {
        // Any type but 1, such as em, throws.
        if ((textUnit >>> 32) != 1L) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        // 16 sp at font scale 1.5 and density 2 gives 48 px.
        return Float.intBitsToFloat((int) textUnit) * H() * h();
    }

    default long toSp(float px) {
        // & binds before |, so the float bits are masked to 32 bits before the sp tag is added; 48
        // px at the same scales gives 16 sp.
        return 0x100000000L | Float.floatToRawIntBits(px / (H() * h())) & 0xFFFFFFFFL;
    }

    /** A fixed density. */
    static PixelDensity of(float density, float fontScale) {
        return new PixelDensity() {
            @Override
            public float h() {
                return density;
            }

            @Override
            public float H() {
                return fontScale;
            }

            @Override
            public String toString() {
                return "Density(density=" + density + ", fontScale=" + fontScale + ')';
            }
        };
    }
}
