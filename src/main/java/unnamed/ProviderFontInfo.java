/*
 * Passes every argument to FontInfo and also keeps the result code in its own field e.
 */
package unnamed;

import android.net.Uri;

/**
 * A {@link FontInfo} as the provider query makes it; e is its result code.
 */
public final class ProviderFontInfo extends FontInfo {
    public final int e;

    public ProviderFontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
        this.e = resultCode;
    }
}
