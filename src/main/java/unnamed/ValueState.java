package unnamed;

/** TODO */
public class ValueState {
}
