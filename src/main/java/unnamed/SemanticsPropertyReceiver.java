package unnamed;

/** Receives the semantics properties that a node publishes, one value per key. */
public interface SemanticsPropertyReceiver {
    /** Stores value under key, replacing an earlier value of the same key. */
    void set(Object key, Object value);
}
