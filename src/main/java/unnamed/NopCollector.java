/*
 * Stateless singleton collector whose emit discards the value.
 */
package unnamed;

/**
 * Collector that ignores every value.
 */
public final class NopCollector implements EmittingFlowCollector {
    public static final NopCollector INSTANCE = new NopCollector();

    private NopCollector() {
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Returns Unit.INSTANCE at once, without reading value or continuation.
        return Unit.INSTANCE;
    }
}
