package unnamed;

/** Where a node was placed, as placement-aware nodes are told it. */
public interface NodeCoordinates {
}
