/*
 * A single drawing step that receives the scope it draws into.
 */
package unnamed;

/** A drawing command run in a draw scope. */
public interface DrawCommand {
    void a(DrawContextScope scope);
}
