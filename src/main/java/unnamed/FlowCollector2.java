package unnamed;

/**
 * TODO
 */
public interface FlowCollector2 {
}
