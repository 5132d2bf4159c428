/*
 * Subclass of Encoding that only passes its name to the parent constructor.
 */
package unnamed;

/**
 * The encoding a transport writes its payloads in.
 */
public final class TransportEncoding extends Encoding {
    public TransportEncoding(String name) {
        super(name);
    }
}
