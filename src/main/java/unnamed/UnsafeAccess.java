package unnamed;

/**
 * TODO
 */
public final class UnsafeAccess {
    private UnsafeAccess() {
    }
}
