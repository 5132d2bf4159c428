package unnamed;

/** TODO */
public class MutableValueState {
}
