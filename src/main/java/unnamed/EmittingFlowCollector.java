/*
 * Combines the flow-collector and value-collector roles under one suspending emit.
 */
package unnamed;

/**
 * Receiver of the values of a flow: emit returns the suspension marker or Unit.
 */
public interface EmittingFlowCollector extends FlowCollector, ValueCollector {
    Object emit(Object value, Continuation continuation);
}
