/*
 * Like Callable: checked exceptions pass to the caller as they are.
 */
package unnamed;

/**
 * Computes a result, possibly throwing.
 */
public interface ResultSupplier {
    Object call() throws Exception;
}
