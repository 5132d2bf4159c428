/*
 * Fills one JSON object in the constructor and serves its text as the body of the request. Method
 * 1 and the backend base URL plus a fixed path are passed to the base request. Because the body is
 * complete before any send, getBody returns the same text on every call.
 */
package unnamed;

import org.json.JSONObject;

import java.util.Map;

/**
 * POST to the backend that records a new subscription purchase: the buyer's details, the price
 * and duration, the order id and the purchase JSON, sent as one JSON body.
 */
public final class SubscriptionRequest extends StringRequest {
    public final JSONObject body = new JSONObject();

    public SubscriptionRequest(LogSink listener, ResultCallback3 errorListener, String userId, String price, String duration,
                               String amountPaid, String firstName, String lastName, String email, long timeMillis,
                               JSONObject purchase, String orderId) {
        super(1, BackendConfig.baseUrl + "/common/createSubscription", listener, errorListener);
        // If a put throws, the error is only logged. The fields added before it stay in the body,
        // and the request is still built.
        try {
            body.put("userId", userId).put("price", price).put("duration", duration).put("amountPaid", amountPaid)
                    .put("firstName", firstName).put("lastName", lastName).put("email", email)
                    .put("timeMillis", timeMillis).put("purchase", purchase).put("orderId", orderId);
        } catch (Exception e) {
            RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder("request body exception: "), "createSubsInBackend");
        }
    }

    @Override
    public byte[] getBody() {
        // getBytes uses the platform default charset, which on Android is UTF-8, matching the
        // charset declared in getBodyContentType.
        return body.toString().getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map getHeaders() {
        // Returns a map with a single Content-Type entry as the request's extra headers.
        return MiscUtils.singleEntryMap("Content-Type", "application/json");
    }
}
