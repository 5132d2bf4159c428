package unnamed;

/** Shared constants of the node coordinators (see q52.X); it holds none of its own. */
public final class CoordinatorCompanion implements i52 {
}
