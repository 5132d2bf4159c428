/*
 * Holds one public delegate slot and adds nothing else to StateHolderBase.
 */
package unnamed;

/**
 * The delegate is null until a caller assigns it.
 */
public final class DelegatingStateHolder extends StateHolderBase {

    public DelegateState delegate;

}
