/*
 * Turns a message object into protobuf bytes. It asks EncoderConfig for the object's field encoder
 * and writes each field that encoder reports. A nested message is encoded by a recursive call into
 * its own byte array, then written as one length-prefixed field.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;

/**
 * Protobuf encoder of the client metrics (the encoders of BoundsProvider.INSTANCE). Numbers are
 * varints and left out when 0; strings and nested values are length-delimited; a collection
 * repeats its field.
 */
public final class MetricsEncoder extends EncoderConfig {
    public static final MetricsEncoder INSTANCE = new MetricsEncoder();

    private MetricsEncoder() {
        super((byte) 4);
    }

    public byte[] encode(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            encoderFor(message).encode(message, (name, tag, value) -> writeField(out, tag, value));
        } catch (IOException | EncodingException e) {
            // Checked encoding failures are rethrown unchecked, so callers need no throws clause.
            throw new IllegalArgumentException(e);
        }
        return out.toByteArray();
    }

    private void writeField(ByteArrayOutputStream out, int tag, Object value) {
        // A null field is left out entirely.
        if (value == null) {
            return;
        }
        if (value instanceof Collection) {
            // Each element is written as its own field under the same tag, the protobuf form of a
            // repeated field.
            for (Object item : (Collection<?>) value) {
                writeField(out, tag, item);
            }
            return;
        }
        if (value instanceof Number) {
            long number = ((Number) value).longValue();
            if (number != 0) {
                // The key is the tag shifted left 3 with wire type 0 (varint), so tag 3 gives key
                // 24.
                varint(out, tag << 3);
                varint(out, number);
            }
            return;
        }
        // Any value that is not a String, Number or Collection is treated as a nested message and
        // encoded recursively.
        byte[] bytes = value instanceof String ? ((String) value).getBytes(Charset.forName("UTF-8")) : encode(value);
        // Wire type 2, length-delimited: tag 1 gives key 10, then the byte length, then the bytes.
        varint(out, tag << 3 | 2);
        varint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        // Emits 7 bits at a time, low bits first, with the high bit set while more follow: 300
        // becomes 0xAC 0x02. The unsigned shift makes a negative value end after ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
