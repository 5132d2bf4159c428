/*
 * Immutable bundle of the six parts a controller builds.
 */
package unnamed;

/**
 * What a {@link PhilipsLedController} builds from its part builders: the model, state, event and
 * configuration parts, and the colour and socket parts, which are built on first use.
 */
public class PhilipsLedResult {
    /**
     * All six fields are final and assigned directly, so a part passed as null stays null.
     */
    public final ModelPart model;
    public final WrappedBuilder color;
    public final StatePart state;
    public final WrappedBuilder socket;
    public final EventPart event;
    public final ConfigPart config;

    public PhilipsLedResult(ModelPart model, WrappedBuilder color, StatePart state, WrappedBuilder socket, EventPart event, ConfigPart config) {
        this.model = model;
        this.color = color;
        this.state = state;
        this.socket = socket;
        this.event = event;
        this.config = config;
    }
}
