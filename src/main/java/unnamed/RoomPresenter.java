/*
 * Modifier node that visits ancestors of NodeKinds.TARGET_KIND with a fresh NodeCallback each
 * time: mode 6 when attached, mode 5 when placed.
 */
package unnamed;

public final class RoomPresenter extends ModifierNodeBase implements PlacementAwareNode {
    public NodeCallback presenter;

    @Override
    public final void onPlaced(NodeCoordinates coordinates) {
        NodeTraversal.visitAncestors(this, NodeKinds.TARGET_KIND, new NodeCallback((byte) 5));
        this.presenter.getClass();
    }

    @Override
    public final void onAttached() {
        NodeTraversal.visitAncestors(this, NodeKinds.TARGET_KIND, new NodeCallback((byte) 6));
    }
}
