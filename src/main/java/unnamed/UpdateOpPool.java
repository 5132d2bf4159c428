/*
 * Wraps SimplePool, sized by maxSize, in typed acquire and release methods for UpdateOp.
 */
package unnamed;

/** Pool of update ops. */
public class UpdateOpPool extends SimplePool {
    public UpdateOpPool(int maxSize) {
        super(maxSize);
    }

    /** A pooled op, or null when none is free. */
    public Object acquire() {
        return a();
    }

    public void release(UpdateOp op) {
        c(op);
    }
}
