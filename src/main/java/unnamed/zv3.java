package unnamed;

/** Delivery helper of events to observers (TaskRunnable kind 9 runs it on its thread). */
public final class zv3 {
    private zv3() {
    }

    /** Hands the event to the observer. */
    public static void a(aw3 observer, ai1 event) {
        observer.onEvent(event);
    }
}
