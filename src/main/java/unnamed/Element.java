package unnamed;

/**
 * TODO
 */
public interface Element {
}
