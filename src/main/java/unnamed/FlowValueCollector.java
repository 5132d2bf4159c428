/*
 * Like FlowEmitter, but emit takes a FlowContinuation instead of a Continuation.
 */
package unnamed;

/**
 * Receiver of the values of a flow.
 */
public interface FlowValueCollector {
    Object emit(Object value, FlowContinuation continuation);
}
