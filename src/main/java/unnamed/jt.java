package unnamed;

/**
 * TODO
 */
public interface jt {
}
