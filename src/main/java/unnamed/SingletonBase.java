/*
 * toString prints the runtime class's simple name, so each singleton subclass prints as its own
 * class name.
 */
package unnamed;

/** Base of marker singletons. */
public abstract class SingletonBase {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
