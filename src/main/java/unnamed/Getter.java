package unnamed;

/**
 * Reads a value, given the current provided values.
 */
public interface Getter {
    Object get(ValuesView values);
}
