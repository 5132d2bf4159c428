/*
 * Adds no behaviour; the constructor passes the cache on to SolverRow.
 */
package unnamed;

/** The goal row of the solver, which picks the variable to minimise by priority. */
public class PriorityGoalRow extends SolverRow {
    public PriorityGoalRow(MailEventNode cache) {
        super(cache);
    }
}
