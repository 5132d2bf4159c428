package unnamed;

/**
 * TODO
 */
public interface OuterScope {
}
