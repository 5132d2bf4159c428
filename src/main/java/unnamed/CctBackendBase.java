/*
 * Each backend instance builds its own encoder when constructed, and the field cannot be
 * reassigned.
 */
package unnamed;

/**
 * Base of the CCT upload backend: a is the JSON encoder of upload requests (the request encoders
 * of BoundsProvider kind 5).
 */
public abstract class CctBackendBase implements Backend {
    public final EncoderConfig a = new EncoderConfig((byte) 5);
}
