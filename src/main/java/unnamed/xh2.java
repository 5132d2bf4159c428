package unnamed;

/** The goal row of the solver, which picks the variable to minimise by priority. */
public class xh2 extends SolverRow {
    public xh2(MailEventNode cache) {
        super(cache);
    }
}
