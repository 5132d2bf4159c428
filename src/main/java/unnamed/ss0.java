package unnamed;

/** The shared typeface request cache: a kind-22 ObjectHolder (lock first, LRU cache of 16 second). */
public final class ss0 {
    public static final ObjectHolder a = new ObjectHolder((byte) 22);

    private ss0() {
    }
}
