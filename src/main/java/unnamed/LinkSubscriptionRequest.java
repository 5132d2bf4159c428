/*
 * Request that sends the email, device id and user id as a JSON object to the linkSubscription
 * endpoint with a JSON content type. The response and error listeners are handed to BaseRequest.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class LinkSubscriptionRequest extends BaseRequest {
    public final String email;
    public final String deviceId;
    public final String userId;


    public LinkSubscriptionRequest(ResponseListener responseListener, ResponseListener errorListener, String email, String deviceId, String userId) {
        super(1, "https://api.example/linkSubscription", responseListener, errorListener);
        this.email = email;
        this.deviceId = deviceId;
        this.userId = userId;
    }

    @Override
    public final byte[] getBody() {
        // A null field is left out, since JSONObject.put with a null value removes the key; if a
        // put throws, the error is logged and the fields already put are still sent.
        JSONObject body = new JSONObject();
        try {
            body.put("email", email);
            body.put("deviceId", deviceId);
            body.put("userId", userId);
        } catch (Exception e) {
            RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder("request body exception: "), "linkSubscription");
        }
        return body.toString().getBytes();
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() {
        return MiscUtils.singleEntryMap("Content-Type", "application/json");
    }
}
