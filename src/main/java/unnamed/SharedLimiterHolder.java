/*
 * Holds one Encoder, built at class load from a DefaultValueFactory of kind 18.
 */
package unnamed;

public abstract class SharedLimiterHolder {
    public static final Encoder encoder;

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 18);
        encoder = new Encoder(factory, (byte) 0);
    }
}
