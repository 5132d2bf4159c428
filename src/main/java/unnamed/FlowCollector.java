package unnamed;

/**
 * Receiver of the values of a flow.
 */
public interface FlowCollector {
}
