/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package unnamed;

/** Something a task runner can ask to refresh itself. */
public interface RefreshTask {
    void refresh();
}
