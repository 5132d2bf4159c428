/*
 * The failing ApplyResult; it keeps the snapshot so that h can dispose it.
 */
package unnamed;

/**
 * Apply result of a snapshot whose changes conflicted with changes applied meanwhile.
 */
public final class ApplyFailure implements ApplyResult {
    public final SnapshotBase snapshot;

    public ApplyFailure(SnapshotBase snapshot) {
        this.snapshot = snapshot;
    }

    /** Disposes the snapshot, dropping its changes, and throws. */
    @Override
    public void h() {
        // The snapshot is disposed before the throw, so it is gone even if the caller catches the
        // exception.
        snapshot.dispose();
        throw new IllegalStateException("Unable to apply snapshot " + snapshot.id);
    }
}
