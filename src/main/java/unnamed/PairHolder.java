package unnamed;

public class PairHolder {
    public final LambdaFunction1 function;
    public final ComposableContent2 node;
    public PairHolder(LambdaFunction1 newFunction, ComposableContent2 modifier) {
        this.function = newFunction;
        this.node = modifier;
    }
}
