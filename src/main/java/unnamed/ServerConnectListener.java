/*
 * Adds nothing to LocalConnectListener; the constructor passes owner and kind straight up.
 */
package unnamed;

/** Buttons of the dialogs of the server connection screen; see {@link LocalConnectListener}. */
public class ServerConnectListener extends LocalConnectListener {
    public ServerConnectListener(ActionClickListener owner, byte kind) {
        super(owner, kind);
    }
}
