/*
 * Single callback, which PopupHelper invokes from onDismissed with true as the flag.
 */
package unnamed;

/**
 * Told when a menu popup closes.
 */
public interface PresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
