/*
 * Holds the typeface as given; the single constructor always sets b to true.
 */
package unnamed;

import android.graphics.Typeface;

/** Resolved typeface a; b tells whether the result may be cached (always, for a loaded typeface). */
public final class ResolvedTypeface {
    public final Typeface a;
    public final boolean b;

    public ResolvedTypeface(Typeface a) {
        this.a = a;
        this.b = true;
    }
}
