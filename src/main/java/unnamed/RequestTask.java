/*
 * The file-path constructor passes no JSON body, and getContentType and getBody both branch on
 * whether filePath is null. The file is read from disk on every getBody call, not when the request
 * is built. The kind byte is stored but not read by either method.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A POST whose body is a file (kinds 0-5: an image upload, sent as image/png) or a JSONObject
 * (kind 6); the answer goes to the listener as a String.
 */
public class RequestTask extends BaseRequest {
    public final byte kind;
    public final String filePath;

    public RequestTask(String url, LogSink listener, ResultCallback3 errorListener, String filePath, byte kind) {
        super(POST, url, null, listener, errorListener, TEXT);
        this.filePath = filePath;
        this.kind = kind;
    }

    public RequestTask(String url, LogSink listener, ResultCallback3 errorListener, JSONObject body, byte kind) {
        super(POST, url, body, listener, errorListener, TEXT);
        this.filePath = null;
        this.kind = kind;
    }

    @Override
    public String getContentType() {
        // The type depends on filePath alone, so every file goes out as image/png, whatever its
        // kind.
        return filePath != null ? "image/png" : "application/json; charset=utf-8";
    }

    /** The file's bytes, or the JSON; a file that cannot be read sends no body. */
    @Override
    public byte[] getBody() {
        if (filePath == null) {
            return super.getBody();
        }
        try {
            return Files.readAllBytes(new File(filePath).toPath());
        } catch (IOException e) {
            // The failure is kept as a marker on the request's timeline before null is returned.
            addMarker("upload-file-unreadable " + e);
            return null;
        }
    }
}
