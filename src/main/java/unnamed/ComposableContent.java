package unnamed;

/** TODO */
public interface ComposableContent {
}
