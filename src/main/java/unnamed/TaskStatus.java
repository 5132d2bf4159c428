/*
 * The stages a load task moves through, declared in that order.
 */
package unnamed;

/**
 * The stages of a background load task.
 */
public enum TaskStatus {
    PENDING, RUNNING, FINISHED
}
