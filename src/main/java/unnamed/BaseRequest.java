/*
 * Chooses the request body, content type and parsing from responseType, which the constructor
 * called fixes. The protected constructor is the only one that sets both fields; the public ones
 * pick the type and, for images, the GET method. parseNetworkResponse turns the raw response into
 * a JSONObject, Bitmap or String, and every parse failure becomes a ThrowableError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A request whose answer goes to a LogSink and whose failure to a ResultCallback3. By
 * constructor: (method, url, listener, error listener) gives the answer as a String; with a
 * JSONObject it sends that JSON and gives the answer as a JSONObject; (url, listener, error
 * listener) is a GET of an image and gives a Bitmap.
 */
public class BaseRequest extends StringRequest {
    /**
     * Values of responseType; any other value is parsed as text by the default branch, like TEXT.
     */
    public static final byte TEXT = 0;
    public static final byte JSON = 1;
    public static final byte IMAGE = 2;
    public final JSONObject jsonBody;
    public final byte responseType;

    public BaseRequest(int method, String url, LogSink listener, ResultCallback3 errorListener) {
        this(method, url, null, listener, errorListener, TEXT);
    }

    public BaseRequest(int method, String url, JSONObject jsonBody, LogSink listener, ResultCallback3 errorListener) {
        this(method, url, jsonBody, listener, errorListener, JSON);
    }

    public BaseRequest(String url, LogSink listener, ResultCallback3 errorListener) {
        this(GET, url, null, listener, errorListener, IMAGE);
        // Image requests have low priority: the queue takes the other requests first.
        this.priority = 0;
    }

    protected BaseRequest(int method, String url, JSONObject jsonBody, LogSink listener, ResultCallback3 errorListener, byte responseType) {
        super(method, url, listener, errorListener);
        this.jsonBody = jsonBody;
        this.responseType = responseType;
    }

    /** The content type of a JSON body; the form type otherwise. */
    public String getContentType() {
        // TEXT and IMAGE both report the form-encoded type even though neither sends a body.
        return responseType == JSON ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public String getBodyContentType() {
        return getContentType();
    }

    @Override
    public byte[] getBody() {
        // Only a non-null jsonBody produces bytes, encoded as UTF-8 to match the declared charset;
        // a JSON request built with a null body sends none.
        return jsonBody == null ? null : jsonBody.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Object parseNetworkResponse(Cause response) throws ThrowableError {
        switch (responseType) {
            case JSON:
                try {
                    return new JSONObject(bodyText(response));
                } catch (JSONException e) {
                    throw new ThrowableError(e);
                }
            case IMAGE:
                // Missing data becomes an empty array, which does not decode, so it reaches the
                // null check and throws with the response attached.
                byte[] data = response.data == null ? new byte[0] : response.data;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    throw new ThrowableError(response);
                }
                return bitmap;
            default:
                return bodyText(response);
        }
    }
}
