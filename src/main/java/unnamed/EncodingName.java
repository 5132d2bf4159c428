/*
 * Adds no behaviour; equals and hashCode still go by name only.
 */
package unnamed;

/**
 * An encoding that a transport destination supports.
 */
public final class EncodingName extends Encoding {
    public EncodingName(String name) {
        super(name);
    }
}
