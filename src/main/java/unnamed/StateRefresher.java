/*
 * A single callback; the caller chooses through force whether an unchanged state is redone.
 */
package unnamed;

/**
 * Refreshes its state; force redoes it even when nothing changed.
 */
public interface StateRefresher {
    void update(boolean force);
}
