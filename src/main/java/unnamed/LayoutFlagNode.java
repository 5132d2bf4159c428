package unnamed;

/** Node kind that contributes semantics (kind bit 8); a change flags the layout node's semantics. */
public interface LayoutFlagNode {
}
