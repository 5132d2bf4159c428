package unnamed;

/** Lock object that guards shared state; synchronize on the instance. */
public final class SyncLock {
}
