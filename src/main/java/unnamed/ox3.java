package unnamed;

/**
 * Provides a value on demand; b builds it.
 */
public interface ox3 {
    Object b();
}
