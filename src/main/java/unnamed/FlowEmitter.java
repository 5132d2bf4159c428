/*
 * Single-method interface whose emit takes a value and a Continuation.
 */
package unnamed;

/**
 * Collector whose emit suspends.
 */
public interface FlowEmitter {
    Object emit(Object value, Continuation continuation);
}
