package unnamed;

/**
 * Target that a delayed task resumes when its time comes.
 */
public interface RunnableTarget {
}
