package unnamed;

/** Coroutine context helpers under their short name. */
public final class xa0 {
    private xa0() {
    }

    /** The context of both elements (second wins on an equal key). */
    public static v70 P(CoroutineContext first, CoroutineContext second) {
        return (v70) first.plus(second);
    }
}
