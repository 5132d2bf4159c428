package unnamed;

/** TODO */
public class NodeState {
}
