package unnamed;

/**
 * TODO
 */
public interface ElementSource {
}
