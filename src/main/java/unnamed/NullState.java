package unnamed;

/** TODO */
public class NullState {
}
