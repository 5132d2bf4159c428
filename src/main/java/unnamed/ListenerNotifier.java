/*
 * Delivers a notice by calling the listener's onNotice directly, on the calling thread.
 */
package unnamed;

/** Delivery helper of the observation maps (ObjectHolder.notifyListeners). */
public final class ListenerNotifier {
    private ListenerNotifier() {
    }

    /** Hands the notice to one listener registered in listeners. */
    public static void c(ScopeSlotMap listeners, NoticeListener listener, c0 notice) {
        listener.onNotice(notice);
    }
}
