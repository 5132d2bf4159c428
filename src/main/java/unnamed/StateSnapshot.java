package unnamed;

/** TODO */
public interface StateSnapshot {
}
