/*
 * One call carries both strings: the selected listener and its state.
 */
package unnamed;

/** Receives a request the flight board left for this room: the selected listener and its state. */
public interface GroupListenerCallback {
    void onResult(String listener, String listenerState);
}
