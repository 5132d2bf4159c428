/*
 * A singleton Continuation that throws IllegalStateException on every context read or resume. Any
 * code that keeps it in place of a released continuation fails at once if it uses it again,
 * instead of resuming twice.
 */
package unnamed;

/**
 * Marker of a continuation whose intercepted wrapper has been released.
 */
public final class ReleasedMarker implements Continuation {
    public static final ReleasedMarker INSTANCE = new ReleasedMarker();

    private ReleasedMarker() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
