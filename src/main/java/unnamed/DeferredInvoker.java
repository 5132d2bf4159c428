/*
 * Single-method interface, so a lambda can serve as deferred work.
 */
package unnamed;

/**
 * Work run later by a task runner.
 */
public interface DeferredInvoker {
    void invoke();
}
