/*
 * Each default method calls the other, so an implementation must override at least one; if it
 * overrides neither, either call recurses until StackOverflowError.
 */
package unnamed;

/**
 * A unit of work run inside a database transaction of the event store. Implementers override
 * execute2 or execute3; each name forwards to the other.
 */
public interface DatabaseTask {
    default Object execute2() {
        return execute3();
    }

    default Object execute3() {
        return execute2();
    }
}
