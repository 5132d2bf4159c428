package unnamed;

/**
 * A listener entry that the observation maps hold.
 */
public interface NoticeListener {
    /** Told a notice for the event it is registered under (see ListenerNotifier.c). */
    void onNotice(c0 notice);
}
