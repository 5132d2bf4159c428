// Stand-in for net.openid.appauth.internal.Logger (AppAuth for Android), served only as an Android archive that
// needs AndroidX (not served here).
package net.openid.appauth.internal;

import android.util.Log;

/** AppAuth's debug log. */
public final class Logger {
    private Logger() { }

    public static void debug(String format, Object... args) {
        // Always logs, unlike AppAuth's level-checked Logger.
        Log.d("AppAuth", args.length == 0 ? format : String.format(format, args));
    }
}
