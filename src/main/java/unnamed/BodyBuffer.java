package unnamed;

/**
 * Buffer type of response bodies and chunked sinks; the same as ByteBuffer2.
 */
public class BodyBuffer extends ByteBuffer2 implements sp {
}
