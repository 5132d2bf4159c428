package unnamed;

/**
 * Something that holds a result.
 */
public interface Handler2 {
    Object getResult();
}
