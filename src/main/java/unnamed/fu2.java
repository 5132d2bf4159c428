package unnamed;

/**
 * Function role of a kind-dispatch class.
 */
public interface fu2 {
    Object apply(Object input);
}
