package unnamed;

/**
 * TODO
 */
public interface ChannelBase {
}
