package unnamed;

/**
 * TODO
 */
public interface ProducerScope {
}
