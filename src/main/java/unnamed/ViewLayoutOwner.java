/*
 * Holds fields only. d starts as this object, so lookups through d reach this instance until d is
 * assigned. The snapshot observer is made once per holder and is never replaced.
 */
package unnamed;

/**
 * Holder of an embedded view whose updates read snapshot state: d is the owner that keeps the
 * snapshot observer (itself unless set to its host), W the observer that schedules a new update
 * when a read value changes, and update the work m8 runs under observation.
 */
public class ViewLayoutOwner {
    public ViewLayoutOwner d = this;
    public SnapshotReadObserver W;
    public Function0 update;
    private final SnapshotStateObserver snapshotObserver = new SnapshotStateObserver();

    public SnapshotStateObserver getSnapshotObserver() {
        return snapshotObserver;
    }
}
