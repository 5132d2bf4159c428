package unnamed;

/**
 * TODO
 */
public interface x73 {
}
