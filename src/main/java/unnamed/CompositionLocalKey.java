/*
 * Adapts a Function0 default to the StateHolderFactory constructor through a method reference to
 * invoke.
 */
package unnamed;

/**
 * A composition local whose default comes from a factory that runs on first use.
 */
public class CompositionLocalKey extends StateHolderFactory {
    public CompositionLocalKey(Function0 defaultFactory) {
        super(defaultFactory::invoke);
    }
}
