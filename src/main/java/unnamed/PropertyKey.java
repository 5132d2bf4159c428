package unnamed;

/**
 * TODO
 */
public interface PropertyKey {
}
