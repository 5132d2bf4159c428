package unnamed;

/** The linear system that solver rows and variables belong to; passed along when rows are updated. */
public class SolverSystem {
}
