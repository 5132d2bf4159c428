/*
 * Implementers release what they hold in close; calling it is up to the user.
 */
package unnamed;

/**
 * Resource that must be closed after use.
 */
public interface Resource {
    void close();
}
