package unnamed;

/**
 * Side of a channel.
 */
public interface ChannelBase {
}
