package unnamed;

/**
 * TODO
 */
public interface us0 {
}
