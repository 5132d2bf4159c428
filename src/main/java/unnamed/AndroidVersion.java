/*
 * Decides whether the running Android platform is at least a given release by combining the
 * numeric SDK level with the preview codename. isAtLeastSdkS trusts SDK_INT when it already
 * reaches S. It only falls back to isCodenameAtLeast on R, where a preview build can carry
 * codename "S". The static block queries SDK extension versions on API 30 and above.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class AndroidVersion {
    public static final int API_LEVEL_NONE;

    static {
        API_LEVEL_NONE = 0;
        final int sdkInt = Build.VERSION.SDK_INT;
        // The extension versions are queried, but their values are not kept.
        if (sdkInt >= 30) {
            SdkExtensionReader.readVersion(30);
        }
        if (sdkInt >= 30) {
            SdkExtensionReader.readVersion(31);
        }
        if (sdkInt >= 30) {
            SdkExtensionReader.readVersion(33);
        }
        if (sdkInt >= 30) {
            SdkExtensionReader.readVersion(1000000);
        }
    }

    public static final boolean isCodenameAtLeast(final String targetType) {
        final String codeName = Build.VERSION.CODENAME;
        // A release build reports "REL", so no preview codename can count as newer and the answer
        // is false.
        if ("REL".equals(codeName)) {
            return false;

        } else {
            // BAKLAVA maps to 0 and any other codename to null, so BAKLAVA is handled apart from
            // the plain letter ordering below.
            Integer codeNameDesired = codeName.toUpperCase(Locale.ROOT).compareTo("BAKLAVA") == 0 ? 0 : null;
            Integer codename = targetType.toUpperCase(Locale.ROOT).compareTo("BAKLAVA") == 0 ? 0 : null;
            boolean value;

            if (codename != null && codeNameDesired != null) {
                value = codeNameDesired >= codename;

            } else if (codename == null && codeNameDesired == null) {
                // Neither side is BAKLAVA, so codenames compare alphabetically, e.g. device "T"
                // against target "S" gives 1, which is at least 0, so true.
                value = codeName.toUpperCase(Locale.ROOT).compareTo(targetType.toUpperCase(Locale.ROOT)) >= 0;

            } else {
                // Exactly one side is BAKLAVA, so the result is true only when the device is
                // BAKLAVA and the target is not.
                value = codename == null;
            }

            return value;
        }
    }

    public static final boolean isAtLeastSdkS() {
        boolean value;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                value = isCodenameAtLeast("S");

            } else {
                value = false;
            }

        } else {
            value = true;
        }

        return value;
    }
}
