package unnamed;

/** Index of each item key in a list layout. */
public interface ItemSource {
    /** The key's index, -1 when the key is not in the list. */
    int indexOf(Object key);
}
