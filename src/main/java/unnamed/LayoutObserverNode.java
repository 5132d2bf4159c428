package unnamed;

/** Node kind that observes its layout node's bounds (kind bit 0x800000). */
public interface LayoutObserverNode {
}
