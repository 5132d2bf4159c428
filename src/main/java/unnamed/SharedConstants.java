/*
 * Holds one shared Encoder, built once at class load from an EncoderConfig.
 */
package unnamed;

public abstract class SharedConstants {
	public static final Encoder ENCODER;
	static {
		EncoderConfig config = new EncoderConfig((byte) 9);
		ENCODER = new Encoder(config, (byte) 1);
	}
}
