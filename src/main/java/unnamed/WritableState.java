package unnamed;

/** TODO */
public class WritableState {
}
