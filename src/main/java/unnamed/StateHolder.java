package unnamed;

/** TODO */
public interface StateHolder {
}
