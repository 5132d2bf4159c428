/*
 * Three callbacks that take no arguments and return nothing, all supplied by implementers.
 */
package unnamed;

/**
 * Lifecycle callbacks of a remembered object: started, finished normally, or abandoned.
 */
public interface LazyContextCallbacks {
    void onStart();

    void onComplete();

    void onCancel();
}
