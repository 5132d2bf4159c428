package unnamed;

/**
 * TODO
 */
public final class BooleanSuspend {
    private BooleanSuspend() {
    }
}
