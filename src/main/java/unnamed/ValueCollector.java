package unnamed;

/**
 * TODO
 */
public interface ValueCollector {
}
