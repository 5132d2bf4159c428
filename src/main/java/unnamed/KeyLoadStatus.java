/*
 * Exposes two AppStatus constants under key-loading names, so key-loading code can report its
 * outcome with them.
 */
package unnamed;

/** The outcomes of loading the service keys, as the start-up states of {@link AppStatus}. */
public final class KeyLoadStatus {
    public static final AppStatus SUCCESS = AppStatus.SUCCESS;
    public static final AppStatus FAILED = AppStatus.FAILED;

    private KeyLoadStatus() {
    }
}
