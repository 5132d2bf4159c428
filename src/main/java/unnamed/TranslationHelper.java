/*
 * Non-instantiable helper that pulls the text value out of a ViewTranslationResponse.
 */
package unnamed;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

/** Reads translation responses. */
public final class TranslationHelper {
    private TranslationHelper() {
    }

    /** The translated text value of a response; null when it has none. */
    public static TranslationResponseValue extractValue(ViewTranslationResponse response) {
        // The value is stored under the platform key "android:text".
        return response.getValue("android:text");
    }
}
