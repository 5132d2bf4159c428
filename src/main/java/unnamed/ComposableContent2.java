package unnamed;

/**
 * Composable content given as (composer, flags).
 */
public interface ComposableContent2 {
    void compose(ContinuationState composer, int changed);
}
