/*
 * Holds the very same AppStatus objects, so values compare equal by == whichever class they are
 * read from.
 */
package unnamed;

/** The start-up states under the name the start screen uses; the same values as {@link AppStatus}. */
public final class InitStatus {
    public static final AppStatus PENDING = AppStatus.PENDING;
    public static final AppStatus SUCCESS = AppStatus.SUCCESS;
    public static final AppStatus FAILED = AppStatus.FAILED;

    private InitStatus() {
    }
}
