package unnamed;

/** Shared constants of the node coordinators (HitTestCoordinator.X). */
public interface CoordinatorConstants {
}
