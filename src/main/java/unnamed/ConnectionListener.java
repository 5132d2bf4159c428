package unnamed;

/** Told the database connection state; the same contract as {@link ConnectionMonitor}. */
public interface ConnectionListener extends ConnectionMonitor {
}
