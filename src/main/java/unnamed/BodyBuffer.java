package unnamed;

/**
 * Buffer type of response bodies and chunked sinks; the same as SegmentedBuffer.
 */
public class BodyBuffer extends SegmentedBuffer implements sp {
}
