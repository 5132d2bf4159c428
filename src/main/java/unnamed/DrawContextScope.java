/*
 * A contract that exposes the draw context behind a scope through N.
 */
package unnamed;

/** A draw scope under its short name: N gives its draw context. */
public interface DrawContextScope {
    DrawContext N();
}
