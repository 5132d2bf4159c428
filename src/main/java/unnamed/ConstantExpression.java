package unnamed;

/** An expression with a fixed value, which negation wrappers leave as it is. */
public abstract class ConstantExpression extends Expression {
}
