/*
 * Listener interface that receives the MenuBuilder whose contents or presentation changed.
 */
package unnamed;

/**
 * Told when a menu's contents or presentation changed.
 */
public interface MenuChangedCallback {
    void onMenuChanged(MenuBuilder menu);
}
