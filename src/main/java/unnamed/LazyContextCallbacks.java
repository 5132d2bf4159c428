package unnamed;

/**
 * TODO
 */
public interface LazyContextCallbacks {
}
