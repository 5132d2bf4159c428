package unnamed;

/**
 * Options a Host is built from (its loader): a ListenerSource under the name the adapter uses.
 */
public abstract class ChannelFlowOptions extends ListenerSource {
}
