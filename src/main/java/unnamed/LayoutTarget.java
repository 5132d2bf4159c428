package unnamed;

/** The coordinates a bring-into-view request is resolved against (see PlacementHelper). */
public interface LayoutTarget {
}
