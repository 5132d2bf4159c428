/*
 * execute2 defaults to compute, so implementers need supply only compute.
 */
package unnamed;

/**
 * A database task whose work is compute.
 */
public interface GuardedTask extends DatabaseTask {
    Object compute();

    @Override
    default Object execute2() {
        return compute();
    }
}
