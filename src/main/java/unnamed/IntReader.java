/*
 * The index selects the argument; range rules are left to implementations.
 */
package unnamed;

/** The int arguments of a recorded change, by index. */
public interface IntReader {
    int getInt(int index);
}
