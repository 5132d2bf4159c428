/*
 * The two constructors keep the fields consistent. The typeface form always sets code 0, and the
 * code form always leaves the typeface null, so callers can test either one.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Outcome of a font request: resultCode 0 with the typeface, or a failure code (-1 provider not
 * found, -2 and -3 loading failed, positive codes from the provider) without one.
 */
public class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public TypefaceResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }
}
