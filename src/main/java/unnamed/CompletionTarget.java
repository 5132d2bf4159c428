/*
 * A single no-argument callback, onComplete, for whoever must hear that something ended.
 */
package unnamed;

/** Told that a piece of background work (reads, uploads, mail) has finished. */
public interface CompletionTarget {
    void onComplete();
}
