package unnamed;

/** TODO */
public interface UnaryOperation {
}
