/*
 * Request subclass whose only override supplies a JSON content-type header; the method, url, body
 * and listeners go unchanged to BaseRequest, and kind is stored but not read here.
 */
package unnamed;

import org.json.JSONObject;

import java.util.Map;

/**
 * A request that sends a JSON object as its body and gets a JSONObject back (the same request as
 * JsonRequest, which is final). The kind byte is kept; every kind sends JSON.
 */
public class JsonBodyRequest extends BaseRequest {
    public final byte kind;

    public JsonBodyRequest(int method, String url, JSONObject body, LogSink listener, ResultCallback3 errorListener, byte kind) {
        super(method, url, body, listener, errorListener);
        this.kind = kind;
    }

    @Override
    public Map getHeaders() {
        // The base's headers are not merged in; this map replaces them.
        return UnnamedHelpers.singletonMap("Content-Type", "application/json");
    }
}
