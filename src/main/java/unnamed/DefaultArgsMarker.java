/*
 * The private constructor and the lack of members mean this class exists only as a type.
 */
package unnamed;

/**
 * Marks the constructors that fill in default arguments (their mask says which).
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
