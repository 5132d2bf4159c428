package unnamed;

/** Delivery helper of the observation maps (ObjectHolder.notifyListeners). */
public final class sz1 {
    private sz1() {
    }

    /** Hands the notice to one listener registered in listeners. */
    public static void c(y02 listeners, dz1 listener, c0 notice) {
        listener.onNotice(notice);
    }
}
