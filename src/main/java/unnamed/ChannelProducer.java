package unnamed;

/**
 * TODO
 */
public interface ChannelProducer {
}
