/*
 * Passes an extension id to SdkExtensions.getExtensionVersion. That platform class exists only
 * from API 30, so callers check the release first.
 */
package unnamed;

import android.os.ext.SdkExtensions;

/**
 * Reads SDK extension versions (API 30 on).
 */
public final class SdkExtensionReader {
    private SdkExtensionReader() {
    }

    /** The version of the extension (an API level, or 1000000 for the ad services extension). */
    public static int readVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
