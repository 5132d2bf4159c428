/*
 * Callback pair bracketing one round of loads, start then end.
 */
package unnamed;

/** Told when a round of loads starts and when all of its loads have finished. */
public interface LoadListener {
    void onStart();

    void onEnd();
}
