package unnamed;

/** Shared constants of the node coordinators (see HitTestCoordinator.X); it holds none of its own. */
public final class CoordinatorCompanion implements CoordinatorConstants {
}
