/*
 * Holds one linear equation and rewrites it in place. removeFrom eliminates a defined variable by
 * substituting its defining row. resolveWith folds a variable with a known value into the
 * constant. The removeFromDefinition flag is passed on to the weight map and, when true, also
 * unlinks this row from the eliminated variable.
 */
package unnamed;

/**
 * A row of the solver: variable = constantValue + Σ weight × variable over the weighted variables.
 * Rows substitute definitions of other variables and resolved variables into themselves.
 */
public class SolverRow {
    public SolverVariable variable;
    public float constantValue;
    public final SparseVariableWeights variables;

    /**
     * The weight map gets this row as its owner, along with the given cache.
     */
    public SolverRow(MailEventNode cache) {
        variables = new SparseVariableWeights(this, cache);
    }

    /** Replaces definition.variable in this row by the definition's right side. */
    public void removeFrom(SolverSystem system, SolverRow definition, boolean removeFromDefinition) {
        // A zero weight means the variable does not appear, so the row is left as it is.
        float weight = variables.get(definition.variable);
        if (weight == 0f) return;
        variables.remove(definition.variable, removeFromDefinition);
        SparseVariableWeights other = definition.variables;
        for (int i = 0; i < other.getSize(); i++) {
            // Each term is scaled by the eliminated weight: with this row x = 2 + 3y and
            // definition y = 1 + 4z, weight 3 adds 12z.
            variables.add(other.variableAt(i), other.valueAt(i) * weight, removeFromDefinition);
        }
        // Continuing the example, the constant becomes 2 + 1 × 3 = 5, giving x = 5 + 12z.
        constantValue += definition.constantValue * weight;
        if (removeFromDefinition) definition.variable.removeRow(this);
    }

    /** Moves a resolved variable's weighted value into the constant. */
    public void resolveWith(SolverSystem system, SolverVariable resolved, boolean removeFromDefinition) {
        // A null or unresolved variable leaves the row unchanged.
        if (resolved == null || !resolved.resolved) return;
        // The weight is read before the variable is removed; value 2 with weight 3 adds 6 to the
        // constant.
        constantValue += resolved.value * variables.get(resolved);
        variables.remove(resolved, removeFromDefinition);
        if (removeFromDefinition) resolved.removeRow(this);
    }
}
