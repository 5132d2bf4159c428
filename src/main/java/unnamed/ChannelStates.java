package unnamed;

/**
 * TODO
 */
public final class ChannelStates {
    private ChannelStates() {
    }
}
