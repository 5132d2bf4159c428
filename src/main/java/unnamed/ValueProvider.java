package unnamed;

/** TODO */
public interface ValueProvider {
}
