package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Listener of the link-subscription request, made once for the answer and once for the error
 * (the constructor's argument order tells which). Either way the result goes to the dispatcher
 * in a FirebaseValues: on an answer, purchaseSuccess and linkedPurchaseExpiryTime come from its
 * JSON fields "success" and "expiryTime"; on an error, the values stay unsuccessful.
 */
public final class ResponseListener implements LogSink, ResultCallback3 {
    public final FirebaseValues values;
    public final ActionDispatcher dispatcher;

    /** Listener for the answer. */
    public ResponseListener(FirebaseValues values, ActionDispatcher dispatcher) {
        this.values = values;
        this.dispatcher = dispatcher;
    }

    /** Listener for the error. */
    public ResponseListener(ActionDispatcher dispatcher, FirebaseValues values) {
        this.values = values;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject(String.valueOf(response));
            values.purchaseSuccess = json.optBoolean("success", false);
            if (json.has("expiryTime")) {
                values.linkedPurchaseExpiryTime = json.getLong("expiryTime");
            }
        } catch (Exception e) {
            Log.d("linkSubscription", "response exception: " + e);
        }
        dispatcher.onResult(values);
    }

    @Override
    public void onResult(ThrowableError error) {
        Log.d("linkSubscription", "request error: " + error);
        dispatcher.onResult(values);
    }
}
