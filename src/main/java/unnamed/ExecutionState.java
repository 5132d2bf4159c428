/*
 * A mutable holder for an active flag, a Cancellable result and one ActionDispatcher, which both
 * state and stateRef point to.
 */
package unnamed;

public final class ExecutionState {
    public boolean active;
    public final ActionDispatcher state = new ActionDispatcher((byte) 0);
    public final ActionDispatcher stateRef = this.state;
    public Cancellable result;
}
