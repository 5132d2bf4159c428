package unnamed;

/** TODO */
public class InvalidationResult {
}
