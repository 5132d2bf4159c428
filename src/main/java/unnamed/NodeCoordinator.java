package unnamed;

public abstract class NodeCoordinator extends af2 {
    public NodeCoordinator(LayoutNode layoutNode) {
    }
}
