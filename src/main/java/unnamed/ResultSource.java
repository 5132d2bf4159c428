package unnamed;

/**
 * Marks a source of results.
 */
public interface ResultSource {
}
