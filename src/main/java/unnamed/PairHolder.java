/*
 * Immutable pairing of a one-argument function with a ComposerContent node, set at construction.
 */
package unnamed;

public class PairHolder {
    public final LambdaFunction1 function;
    public final ComposerContent node;
    public PairHolder(LambdaFunction1 newFunction, ComposerContent modifier) {
        this.function = newFunction;
        this.node = modifier;
    }
}
