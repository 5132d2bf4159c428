/*
 * The base class gives an empty body to all four callbacks, so a subclass only has to override its
 * own pair, and calls meant for the other role are silently dropped.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Callback of font loading, in two roles: a text appearance hears that its font was retrieved or
 * not (onFontRetrieved, onFontRetrievalFailed), an emoji metadata loader reports the loaded
 * repository or the error (onLoaded, onFailed). Each subclass overrides the pair of its role; the
 * other pair does nothing.
 */
public abstract class FontCallback {
    public void onFontRetrieved(Typeface typeface, boolean fromCache) {
    }

    public void onFontRetrievalFailed(int reason) {
    }

    public void onLoaded(MetadataRepo metadataRepo) {
    }

    public void onFailed(Throwable throwable) {
    }
}
