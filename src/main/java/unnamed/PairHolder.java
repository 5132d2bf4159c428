package unnamed;

public class PairHolder {
    public final ew0 function;
    public final ComposableContent2 node;
    public PairHolder(ew0 newFunction, ComposableContent2 modifier) {
        this.function = newFunction;
        this.node = modifier;
    }
}
