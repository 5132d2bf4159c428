package unnamed;

/**
 * TODO
 */
public interface SegmentChannel {
}
