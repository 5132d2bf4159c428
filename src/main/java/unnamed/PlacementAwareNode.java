package unnamed;

/** Node that is told where its layout node was placed. */
public interface PlacementAwareNode {
    void onPlaced(NodeCoordinates coordinates);
}
