/*
 * Ties a ToolbarNavItem to the MenuBuilder that owns it, copying the menu's context and the given
 * ids, order and title.
 */
package unnamed;

/**
 * An item of a MenuBuilder. Besides the ToolbarNavItem flags, 32 marks an item shown as an action
 * button rather than in the overflow list.
 */
public class MenuItemImpl extends ToolbarNavItem {
    public final MenuBuilder menu;

    /**
     * order decides where MenuBuilder.add places the item; menu must be non-null because its
     * context is read here.
     */
    public MenuItemImpl(MenuBuilder menu, int groupId, int itemId, int order, CharSequence title) {
        this.menu = menu;
        this.context = menu.context;
        this.groupId = groupId;
        this.itemId = itemId;
        this.order = order;
        this.title = title;
    }
}
