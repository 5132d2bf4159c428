/*
 * Contract for objects an applier holds that need one clean-up call when they leave.
 */
package unnamed;

/**
 * A node that waits on an applier and is released once when it leaves.
 */
public interface NodeHolder {
    void release();
}
