package unnamed;

/**
 * TODO
 */
public interface mq0 {
}
