package unnamed;

/** A float animation spec applied to each component of an animation vector. */
public interface VectorizedEasing extends PendingTask {
}
