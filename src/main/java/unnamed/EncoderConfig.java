/*
 * Writes objects as JSON by dispatching on type: plain values are written in place, collections
 * recurse item by item, and other objects go to an encoder found by class. The constructor lets
 * BoundsProvider fill the registry. Then encode walks a value tree through write, which hands each
 * registered encoder a Fields callback that writes back into the same JsonWriter.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoders by the class they write, and the JSON writing that uses them. The kind names the
 * BoundsProvider configurator that registers the encoders (5: upload request types, others: client
 * metrics types). A value is written with the encoder of its class or nearest superclass; numbers,
 * booleans, strings, enum names, byte arrays (Base64) and collections are written directly, null
 * fields are left out.
 */
public class EncoderConfig implements com.google.firebase.encoders.config.EncoderConfig<EncoderConfig> {
    /** Writes the fields of one type of value. */
    public interface FieldEncoder {
        void encode(Object value, Fields out) throws IOException, EncodingException;
    }

    /** Receives the fields of a value: JSON uses the names, protobuf the tags. */
    public interface Fields {
        void add(String name, int tag, Object value) throws IOException, EncodingException;
    }

    public final byte kind;
    /**
     * Values must implement FieldEncoder, since encoderFor casts them; registering a class again
     * replaces its encoder.
     */
    private final Map<Class<?>, Object> encoders = new HashMap<>();

    public EncoderConfig(byte kind) {
        this.kind = kind;
        // Runs last, after the map and kind are set, so the configurator can register encoders and
        // read the kind.
        new BoundsProvider(kind).configure(this);
    }

    @Override
    public <U> EncoderConfig registerEncoder(Class<U> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }

    public FieldEncoder encoderFor(Object value) throws EncodingException {
        // Walks up the superclass chain only and never searches interfaces. A value of class B
        // extending A, with only A registered, gets A's encoder; getting past Object without a
        // match throws.
        for (Class<?> type = value.getClass(); type != null; type = type.getSuperclass()) {
            Object encoder = encoders.get(type);
            if (encoder != null) {
                return (FieldEncoder) encoder;
            }
        }
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getName());
    }

    /** Writes value as JSON to out and flushes it. */
    public void encode(Object value, Writer out) throws IOException, EncodingException {
        JsonWriter json = new JsonWriter(out);
        write(json, value);
        // Flushes but does not close the writer; closing stays with the caller.
        json.flush();
    }

    /**
     * The order of the tests decides the output form: a Map is not a Collection, so it needs a
     * registered encoder like any other object.
     */
    private void write(JsonWriter json, Object value) throws IOException, EncodingException {
        if (value == null) {
            // Only a null at the top level or inside a collection gets here; null fields are
            // skipped before recursing.
            json.nullValue();
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Enum) {
            json.value(((Enum<?>) value).name());
        } else if (value instanceof byte[]) {
            json.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection<?>) value) {
                write(json, item);
            }
            json.endArray();
        } else {
            FieldEncoder encoder = encoderFor(value);
            json.beginObject();
            // The tag is ignored here, since JSON uses only the name.
            encoder.encode(value, (name, tag, field) -> {
                if (field != null) {
                    json.name(name);
                    write(json, field);
                }
            });
            json.endObject();
        }
    }
}
