package unnamed;

/**
 * A flow: a collects it into collector.
 */
public interface mq0 {
    Object a(oq0 collector, b70 continuation);
}
