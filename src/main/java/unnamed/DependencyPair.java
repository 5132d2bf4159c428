package unnamed;

/**
 * Holds a {@link Constraint} together with its {@link PoolingContainers}.
 */
public final class DependencyPair {
    public final Constraint constraint;
    public final PoolingContainers poolingContainers;

    /**
     * Both references are stored as given, with no null check.
     */
    public DependencyPair(Constraint constraint, PoolingContainers poolingContainers) {
        this.constraint = constraint;
        this.poolingContainers = poolingContainers;
    }
}
