package unnamed;

/** Context given along to an operation, for error reports and scoping. */
public interface OperationContext {
}
