package unnamed;

/** A graph member kept in a node's dependents list: it is updated when the node resolves. */
public interface Dependent extends Dependency {
}
