/*
 * Turns the backend's answer into fields of the shared FirebaseValues and always hands that same
 * object to the callback. The caller therefore continues exactly once, whether the request
 * succeeded, failed or returned unreadable JSON. Both public constructors set the same tag. Only
 * which interface method the request library calls tells an answer from an error.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Listener of the create-subscription request, made once for the answer and once for the error
 * (the constructor's argument order tells which). Either way the callback gets the
 * FirebaseValues: on an answer, purchaseSuccess and linkedPurchaseExpiryTime come from its JSON
 * fields "success" and "expiryTime"; on an error, the values stay unsuccessful. ResponseListener
 * is the same for the link-subscription request.
 */
public class SubscriptionResponseListener implements LogSink, ResultCallback3 {
    public final FirebaseValues values;
    public final ResultListener callback;
    /** Log tag: the request's name. */
    private final String tag;

    /** Listener for the answer. */
    public SubscriptionResponseListener(FirebaseValues values, ResultListener callback) {
        this(values, callback, "createSubsInBackend");
    }

    /** Listener for the error. */
    public SubscriptionResponseListener(ResultListener callback, FirebaseValues values) {
        this(values, callback, "createSubsInBackend");
    }

    /**
     * Package-visible so that a different log tag can be given.
     */
    SubscriptionResponseListener(FirebaseValues values, ResultListener callback, String tag) {
        this.values = values;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // A parsed JSONObject is used as is. Any other response is turned to text and parsed,
            // so a malformed string ends in the catch below.
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject(String.valueOf(response));
            // A missing "success" field counts as false.
            values.purchaseSuccess = json.optBoolean("success", false);
            // Written only when present, so otherwise an earlier value in values is kept. getLong
            // throws if the field is not a number, and that is caught and logged.
            if (json.has("expiryTime")) values.linkedPurchaseExpiryTime = json.getLong("expiryTime");
        } catch (Exception e) {
            Log.d(tag, "response exception: " + e);
        }
        // Outside the try, so the callback runs even when parsing failed.
        callback.onResult(values);
    }

    @Override
    public void onResult(ThrowableError error) {
        Log.d(tag, "request error: " + error);
        callback.onResult(values);
    }
}
