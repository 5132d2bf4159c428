package unnamed;

/**
 * Base of holders of observable values.
 */
public abstract class StateHolderBase {
}
