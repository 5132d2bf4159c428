package unnamed;

/**
 * TODO
 */
public interface tb3 {
}
