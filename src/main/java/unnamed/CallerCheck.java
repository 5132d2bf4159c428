/*
 * getPackageInfo throws NameNotFoundException when the package is absent, and that is turned into
 * false; flags 0 asks for no extra package data.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the asset-pack service can serve calls: the Play Store is installed.
 */
public final class CallerCheck {
    private CallerCheck() {
    }

    public static boolean isSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
