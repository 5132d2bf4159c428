/*
 * Holds the fixed weight shift that FontFamilyResolverImpl.b adds to each requested weight.
 */
package unnamed;

/** Adjustment added to every requested font weight (a); 0 or Integer.MAX_VALUE means none. */
public final class FontResolveInterceptor {
    public final int a;

    public FontResolveInterceptor(int a) {
        this.a = a;
    }
}
