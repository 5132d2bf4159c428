package unnamed;

/**
 * Loads emoji metadata in the background and reports it to the callback.
 */
public interface yj0 {
    void a(FontCallback callback);
}
