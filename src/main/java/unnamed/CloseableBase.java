package unnamed;

import java.io.Closeable;

/**
 * Abstract and declares no close(), so each subclass supplies its own.
 */
public abstract class CloseableBase extends BaseBehavior implements Closeable, AutoCloseable
{
    static {
        // makes sure the base key is initialised before this class
        BaseBehavior.Key.getClass();
    }
}
