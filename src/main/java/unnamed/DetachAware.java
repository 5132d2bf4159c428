/*
 * Single callback a node gets when it is detached.
 */
package unnamed;

/** Node that is told when it is detached from its layout node. */
public interface DetachAware {
    void onDetach();
}
