package unnamed;

/**
 * A snapshot as the text code sees it: j makes it current on this thread (giving the previous
 * one back), q restores a previous one, c disposes it.
 */
public abstract class l43 {
    static final ThreadLocal<l43> CURRENT = new ThreadLocal<>();

    public abstract void dispose();

    public final void c() {
        dispose();
    }

    public final l43 j() {
        l43 previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public static void q(l43 previous) {
        CURRENT.set(previous);
    }
}
