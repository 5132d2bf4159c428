package unnamed;

/** Element and node kind that is found by traversal key (kind bit 0x80000). */
public interface ContextNode extends ChildItem {
}
