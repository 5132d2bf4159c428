package unnamed;

/** TODO */
public class InitialState {
}
