package unnamed;

/**
 * What a Wrapper subclass holds (DelegatingHolder.delegate); the app calls nothing on it.
 */
public interface WrappedItem {
}
