package unnamed;

/**
 * TODO
 */
public interface qx3 {
}
