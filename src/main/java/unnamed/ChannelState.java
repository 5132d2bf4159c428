/*
 * Every instance prints as Failed unless a subclass overrides toString.
 */
package unnamed;

/**
 * Result of a channel operation that failed; ClosedState is the failure of a closed channel.
 */
public class ChannelState {
    @Override
    public String toString() {
        return "Failed";
    }
}
