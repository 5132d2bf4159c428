package unnamed;

/** Node kind that is told when its layout node is measured and placed (kind bits 0x80 and 0x400000). */
public interface LayoutModifierNode {
}
