package unnamed;

/** Node kind that handles soft keyboard key input (kind bit 0x40000). */
public interface ParentDataNode {
}
