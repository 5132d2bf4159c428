package unnamed;

/**
 * TODO
 */
public interface FlowEmitter {
}
