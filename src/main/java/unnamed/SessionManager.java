/*
 * Keeps the package name and the bound Client used for calls to the session service. It also holds
 * a static logger and builds the options bundle attached to each call. Client.service stays null
 * until something assigns it.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

/** The app's link to the session service: the bound client, the package and the options it sends. */
public class SessionManager {
    public static final Logger logger = new Logger();
    public final Client client = new Client();
    public final String packageName;

    public SessionManager(String packageName) {
        this.packageName = packageName;
    }

    /** The options sent with each call: the client's version. */
    public static Bundle getSessionCallbacks() {
        Bundle b = new Bundle();
        // Each call builds a new bundle, so one caller's changes to it never reach another call.
        b.putInt("playcore_version_code", 11003);
        return b;
    }

    /** The service once bound (null before). */
    public static class Client {
        public SessionService service;
    }

    /** Error log of the session calls. */
    public static class Logger {
        public void error(Throwable e, String message) {
            // Logged under the tag SessionManager, together with the throwable's stack trace.
            Log.e("SessionManager", message, e);
        }
    }
}
