/*
 * One no-argument hook that takes no parameters and returns nothing.
 */
package unnamed;

/** Node that is told when it is attached to a layout node. */
public interface AttachAware {
    void onAttach();
}
