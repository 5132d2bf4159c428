package unnamed;

/** TODO */
public class GestureNode {
}
