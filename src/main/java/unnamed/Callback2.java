package unnamed;

/**
 * Receives the builder once the result is ready.
 */
public interface Callback2 {
    public abstract void onResult(AlertDialogBuilder builder);
}
