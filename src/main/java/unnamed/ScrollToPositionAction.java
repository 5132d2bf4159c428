package unnamed;

/**
 * Argument class of the scroll-to-position action (the row and column to show): an AccessibilityActionCompat names it as the type its handler expects.
 */
public class ScrollToPositionAction {
}
