package unnamed;

/**
 * TODO
 */
public final class FlowBufferOps {
    private FlowBufferOps() {
    }
}
