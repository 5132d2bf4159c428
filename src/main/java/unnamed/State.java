package unnamed;

/** TODO */
public interface State {
}
