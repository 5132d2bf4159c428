package unnamed;

/**
 * Collector that a source emits into.
 */
public interface EmitCollector {
}
