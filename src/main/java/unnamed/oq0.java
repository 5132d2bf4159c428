package unnamed;

/**
 * TODO
 */
public interface oq0 {
}
