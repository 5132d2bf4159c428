/*
 * Parses the JSON answer of an upload into a LogResponse holding the wait before the next request;
 * a reads tokens until it meets nextRequestWaitMillis and returns at once.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** The answer of an upload: a, the milliseconds to wait before the next request. */
public final class LogResponse {
    public final long a;

    public LogResponse(long nextRequestWaitMillis) {
        a = nextRequestWaitMillis;
    }

    /** Reads {"nextRequestWaitMillis": n} (n as number or string); other fields are skipped. */
    public static LogResponse a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    // The value may arrive quoted: {"x":1,"nextRequestWaitMillis":"3000"} skips x
                    // and yields 3000, while a non-numeric string throws NumberFormatException.
                    return new LogResponse(json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong());
                }
                json.skipValue();
            }
            // Reached for an empty object or for one without the field.
            throw new IOException("Response is missing nextRequestWaitMillis");
        } finally {
            json.close();
        }
    }
}
