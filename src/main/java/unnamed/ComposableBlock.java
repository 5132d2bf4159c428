package unnamed;

/** TODO */
public interface ComposableBlock {
}
