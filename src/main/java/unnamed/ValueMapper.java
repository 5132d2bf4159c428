/*
 * One-method mapping from a double to a boxed Double.
 */
package unnamed;

/** Maps a value of a range to another value. */
public interface ValueMapper {
    Double map(double value);
}
