/*
 * Builds a sign-in request for the given url whose JSON body carries the email, the password and
 * returnSecureToken set to true. The overrides supply the Content-Type header, the body content
 * type and the body bytes. Both switch branches in each method are identical, so every mode value
 * produces the same request.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class EmailPasswordRequest extends BaseRequest {
    public final String email;
    public final String password;
    public final byte mode;

    public EmailPasswordRequest(String url, LogSink cb, ResultCallback3 eb, String email, String password, byte mode) {
        super(1, url, cb, eb);
        this.mode = mode;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Map getHeaders() {
        switch (mode) {
            case 0:
                return UnnamedHelpers.singletonMap("Content-Type", "application/json");
            default:
                return UnnamedHelpers.singletonMap("Content-Type", "application/json");
        }
    }

    @Override
    public final String getBodyContentType() {
        switch (mode) {
            case 0:
                return "application/json; charset=utf-8";
            default:
                return "application/json; charset=utf-8";
        }
    }

    @Override
    public final byte[] getBody() {
        switch (mode) {
            case 0:
                // JSONObject.quote adds the surrounding quotes and escapes quotes and control
                // characters, so any email or password still yields valid JSON.
                return ("{\"email\":" + JSONObject.quote(email) + ",\"password\":" + JSONObject.quote(password) + ",\"returnSecureToken\":true}").getBytes();
            default:
                return ("{\"email\":" + JSONObject.quote(email) + ",\"password\":" + JSONObject.quote(password) + ",\"returnSecureToken\":true}").getBytes();
        }

    }
}
