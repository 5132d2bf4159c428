package unnamed;

/**
 * Options of a channel flow.
 */
public interface ChannelFlowOptions {
}
