package unnamed;

/**
 * Receiver of the values a producer produces.
 */
public interface ValueCollector {
}
