package unnamed;

/** A drawing command run in a draw scope. */
public interface sz0 {
    void a(xh0 scope);
}
