/*
 * Defines a composition local key that carries a default factory and a kind flag.
 */
package unnamed;

/**
 * A composition local: a key for a value provided down the composition, with a default from a
 * factory. kind 1 is static (read once by consumers), 0 dynamic.
 */
public class Encoder extends CompositionLocalKey {
    public final byte kind;

    public Encoder(Function0 defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }

    /** A local whose default is the given config itself. */
    public Encoder(EncoderConfig config, byte kind) {
        // The factory returns the same config instance every time, so all consumers without a
        // provider share it.
        this(() -> config, kind);
    }
}
