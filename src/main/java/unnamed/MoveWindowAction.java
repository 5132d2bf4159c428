package unnamed;

/**
 * Argument class of the move-window action (the window's new x and y): an AccessibilityActionCompat names it as the type its handler expects.
 */
public class MoveWindowAction {
}
