package unnamed;

/**
 * TODO
 */
public interface fu2 {
}
