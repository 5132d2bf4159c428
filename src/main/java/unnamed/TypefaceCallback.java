/*
 * Abstract base with one hook for success and one for failure; subclasses implement both.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Hears the outcome of an asynchronous font request: the typeface, or the failure code of
 * {@link TypefaceResult}.
 */
public abstract class TypefaceCallback {
    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
