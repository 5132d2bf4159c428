/*
 * One-method interface; implementers receive a NodeCoordinator through onFocusStateChanged.
 */
package unnamed;

/** Node that is told its coordinator each time its layout is positioned. */
public interface FocusStateAware {
    void onFocusStateChanged(NodeCoordinator coordinator);
}
