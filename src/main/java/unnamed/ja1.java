package unnamed;

/**
 * TODO
 */
public interface ja1 {
}
