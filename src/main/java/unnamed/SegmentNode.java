package unnamed;

/**
 * TODO
 */
public interface SegmentNode {
}
