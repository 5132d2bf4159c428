/*
 * Implementations decide what one step means; callers call advance once for each step.
 */
package unnamed;

/** Where replayed changes go; advance() moves it one step (up to the parent node). */
public interface ByteSink {
    void advance();
}
