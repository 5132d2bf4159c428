package unnamed;

/** TODO */
public abstract class StateHolderBase {
}
