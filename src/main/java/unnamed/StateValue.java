package unnamed;

/** TODO */
public class StateValue {
}
