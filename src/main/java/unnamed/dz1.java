package unnamed;

/**
 * A listener entry that the observation maps hold.
 */
public interface dz1 {
    /** Told a notice for the event it is registered under (see sz1.c). */
    void onNotice(c0 notice);
}
