package unnamed;

/** Node kind that reads composition locals (kind bit 0x20). */
public interface GlobalPositionNode {
}
