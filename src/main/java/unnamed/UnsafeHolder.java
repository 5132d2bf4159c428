package unnamed;

/**
 * TODO
 */
public final class UnsafeHolder {
    private UnsafeHolder() {
    }
}
