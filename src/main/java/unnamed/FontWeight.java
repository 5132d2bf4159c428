/*
 * Wraps an int weight with value equality. a is the weight, and the shared constant c holds 400.
 * FontFamilyResolverImpl adds its adjustment to a and wraps the result in a new FontWeight.
 */
package unnamed;

/** Font weight from 1 to 1000; c is the normal weight (400). Equal weights are equal. */
public final class FontWeight {
    public static final FontWeight c = new FontWeight(400);
    public final int a;

    public FontWeight(int a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeight && ((FontWeight) other).a == a;
    }

    @Override
    public int hashCode() {
        // The hash is the weight itself, so equal weights hash alike and work as keys in the
        // typeface cache.
        return a;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + a + ")";
    }
}
