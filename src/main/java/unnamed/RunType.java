/*
 * Enum of the four ways a run's edges can be placed.
 */
package unnamed;

/** How a widget run places its edges: NONE (from its own targets), or CENTER between two targets. */
public enum RunType {
    NONE, START, END, CENTER
}
