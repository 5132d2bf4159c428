package unnamed;

/**
 * TODO
 */
public interface ElementCollector {
}
