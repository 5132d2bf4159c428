package unnamed;

/** TODO */
public class NodeRef {
}
