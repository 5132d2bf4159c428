package unnamed;

/** Node kind that is told its global position (kind bit 0x100); a layout node counts such nodes. */
public interface BackgroundNode {
}
