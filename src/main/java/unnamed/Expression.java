package unnamed;

/** An expression of a formula (see NegatingWrapper). */
public abstract class Expression {
}
