/*
 * Unchecked exception with a fixed message, thrown when a cancelled load stops.
 */
package unnamed;

/**
 * Thrown by a load that stops because it was cancelled.
 */
public class LoadCancelledException extends RuntimeException {
    public LoadCancelledException() {
        super("The operation has been canceled.");
    }
}
