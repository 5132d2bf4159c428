package unnamed;

/** TODO */
public class StateNode {
}
