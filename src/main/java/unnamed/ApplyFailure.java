package unnamed;

/**
 * Apply result of a snapshot whose changes could not be applied.
 */
public final class ApplyFailure implements ApplyResult {
    public final SnapshotBase snapshot;

    public ApplyFailure(SnapshotBase snapshot) {
        this.snapshot = snapshot;
    }
}
