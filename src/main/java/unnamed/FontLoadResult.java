/*
 * Carries either a loaded typeface or, when loading failed, an int result code through
 * TypefaceResult.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * The {@link TypefaceResult} of a synchronous font load (FontLoader.getFontSync).
 */
public final class FontLoadResult extends TypefaceResult {
    public FontLoadResult(Typeface typeface) {
        super(typeface);
    }

    public FontLoadResult(int resultCode) {
        super(resultCode);
    }
}
