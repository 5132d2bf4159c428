package unnamed;

/**
 * TODO
 */
public interface FlowCollector {
}
