package unnamed;

/**
 * Marks something that can be disposed.
 */
public interface Disposable {
}
