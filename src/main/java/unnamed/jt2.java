package unnamed;

/**
 * TODO
 */
public interface jt2 {
}
