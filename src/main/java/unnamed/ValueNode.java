package unnamed;

/** TODO */
public class ValueNode {
}
