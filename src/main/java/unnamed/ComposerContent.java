/*
 * Callback whose compose receives the composer as ContinuationState, plus change flags.
 */
package unnamed;

/**
 * Composable content given as (composer, flags).
 */
public interface ComposerContent {
    void compose(ContinuationState composer, int changed);
}
