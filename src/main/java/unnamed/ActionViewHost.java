package unnamed;

/**
 * A view that hosts a collapsible action view of a menu item.
 */
public interface ActionViewHost {
}
