package unnamed;

/**
 * Turns an event payload into the bytes that are stored and sent.
 */
public interface ui3 {
    Object apply(Object payload);
}
