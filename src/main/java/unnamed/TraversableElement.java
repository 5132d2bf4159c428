/*
 * Gives traversals one long key, read through getDuration, to match elements on.
 */
package unnamed;

/** Node that traversals find by its key, given as a number (getDuration). */
public interface TraversableElement {
    long getDuration();
}
