/*
 * Single-method interface taking a FlowValueCollector and a FlowContinuation.
 */
package unnamed;

/**
 * A flow: a collects it into collector.
 */
public interface Flow {
    Object a(FlowValueCollector collector, FlowContinuation continuation);
}
