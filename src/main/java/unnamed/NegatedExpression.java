/*
 * Immutable node holding a negated operand and its priority. toString puts the operand's own text
 * inside a leading minus and parentheses.
 */
package unnamed;

/**
 * The negation of an expression, with the priority it is evaluated at.
 */
public final class NegatedExpression extends Expression {
    public final int priority;
    public final Expression operand;

    public NegatedExpression(int priority, Expression operand) {
        this.priority = priority;
        this.operand = operand;
    }

    @Override
    public String toString() {
        // An operand that prints as a+b gives -(a+b).
        return "-(" + operand + ")";
    }
}
