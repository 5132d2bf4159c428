package unnamed;

/**
 * TODO
 */
public interface ChannelFlowOptions {
}
