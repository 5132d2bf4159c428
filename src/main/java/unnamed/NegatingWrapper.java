/*
 * Wraps an expression in a NegatedExpression whose priority is the owner's priority negated, so 3
 * becomes -3; constant expressions are returned unwrapped.
 */
package unnamed;

public final class NegatingWrapper {

    public final OperandHolder owner;

    public NegatingWrapper(OperandHolder owner) {
        this.owner = owner;
    }

    public Expression wrapNegated(Expression value) {
        if (value instanceof ConstantExpression) {
            return value;
        }

        int priority = -this.owner.getPriority();

        return new NegatedExpression(priority, value);
    }

}
