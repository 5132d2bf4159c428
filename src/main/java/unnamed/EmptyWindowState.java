/*
 * A second shared empty list; it inherits a size of 0 and a get that always throws.
 */
package unnamed;

/**
 * Empty list under the name some callers use, for example for a window without display features.
 */
public final class EmptyWindowState extends EmptyList {
    public static final EmptyWindowState INSTANCE = new EmptyWindowState();

    private EmptyWindowState() {
    }
}
