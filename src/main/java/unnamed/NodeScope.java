package unnamed;

/** TODO */
public class NodeScope {
}
