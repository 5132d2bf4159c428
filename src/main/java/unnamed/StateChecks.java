package unnamed;

/**
 * TODO
 */
public final class StateChecks {
    private StateChecks() {
    }
}
