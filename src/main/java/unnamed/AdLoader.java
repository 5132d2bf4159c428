/*
 * Static helpers for JSON validation, error logging under the AdLoader tag, and throwing
 * IllegalArgumentException.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/** Static checks and error reports used while loading and tracking. */
public final class AdLoader {
    private AdLoader() {
    }

    /** Throws IllegalArgumentException unless json is a JSON object. */
    public static void validate(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            // A parse error or a NullPointerException is rethrown as IllegalArgumentException,
            // which keeps the original exception as its cause and the offending text in its
            // message.
            throw new IllegalArgumentException("Invalid JSON: " + json, e);
        }
    }

    /** Logs a misuse that the caller goes on from. */
    public static void reportError(String message) {
        Log.e("AdLoader", message);
    }

    /** Logs an unexpected state that the caller goes on from. */
    public static void logError(String message) {
        Log.e("AdLoader", message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
