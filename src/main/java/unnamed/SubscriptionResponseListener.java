package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Listener of the create-subscription request, made once for the answer and once for the error
 * (the constructor's argument order tells which). Either way the callback gets the
 * FirebaseValues: on an answer, purchaseSuccess and linkedPurchaseExpiryTime come from its JSON
 * fields "success" and "expiryTime"; on an error, the values stay unsuccessful.
 */
public final class SubscriptionResponseListener implements LogSink, ResultCallback3 {
    public final FirebaseValues values;
    public final ResultListener callback;

    /** Listener for the answer. */
    public SubscriptionResponseListener(FirebaseValues values, ResultListener callback) {
        this.values = values;
        this.callback = callback;
    }

    /** Listener for the error. */
    public SubscriptionResponseListener(ResultListener callback, FirebaseValues values) {
        this.values = values;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject(String.valueOf(response));
            values.purchaseSuccess = json.optBoolean("success", false);
            if (json.has("expiryTime")) values.linkedPurchaseExpiryTime = json.getLong("expiryTime");
        } catch (Exception e) {
            Log.d("createSubsInBackend", "response exception: " + e);
        }
        callback.onResult(values);
    }

    @Override
    public void onResult(ThrowableError error) {
        Log.d("createSubsInBackend", "request error: " + error);
        callback.onResult(values);
    }
}
