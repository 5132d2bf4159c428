package unnamed;

/**
 * The delegate is null until a caller assigns it.
 */
public final class StateHolder2 extends StateHolderBase {

    public DelegateState delegate;

}
