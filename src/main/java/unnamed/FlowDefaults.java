package unnamed;

public abstract class FlowDefaults {
    public static final int defaultConcurrencyIndex;

    static {
        // Stays 0 whatever the property holds.
        defaultConcurrencyIndex = 0;
        // the property value is read but not used
        LazyFactory.readLongProperty(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
