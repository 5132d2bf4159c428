/*
 * Builds lazily with double-checked locking. The volatile read skips the lock once a result
 * exists, and the second read inside the lock stops two threads from both calling source.build.
 * Clearing source after the build drops the reference to it.
 */
package unnamed;

/**
 * Builds its source's result once, on first use, and returns that same result afterwards; safe to
 * use from several threads.
 */
public class WrappedBuilder implements Buildable {
    private Buildable source;
    private volatile Object result;

    public WrappedBuilder(Buildable source) {
        this.source = source;
    }

    @Override
    public Object build() {
        Object value = result;
        if (value == null) {
            synchronized (this) {
                value = result;
                if (value == null) {
                    value = source.build();
                    result = value;
                    source = null;
                }
            }
        }
        return value;
    }
}
