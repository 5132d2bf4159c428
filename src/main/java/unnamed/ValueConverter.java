package unnamed;

/** Converter of a value type to and from animation vectors. */
public interface ValueConverter {
}
