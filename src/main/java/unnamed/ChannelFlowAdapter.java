/*
 * Adds nothing to Host; it passes its options straight to the Host constructor.
 */
package unnamed;

public final class ChannelFlowAdapter extends Host {
    public ChannelFlowAdapter(ChannelFlowOptions options) {
        super(options);
    }
}
