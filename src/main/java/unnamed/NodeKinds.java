package unnamed;

/** Node kind bits that traversals look for. */
public final class NodeKinds {
    private NodeKinds() {
    }

    /** Nodes told about placement (layout-aware kind, see ModifierNodeUtils.getNodeKind). */
    public static final int TARGET_KIND = 0x80;
}
