/*
 * Exposes the wrapped function through getReference, as a CallableFunction.
 */
package unnamed;

/**
 * Wraps a function; two wrappers are equal when they wrap the same one.
 */
public interface FunctionHolder {
    CallableFunction getReference();
}
