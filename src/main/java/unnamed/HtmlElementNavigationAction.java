package unnamed;

/**
 * Argument class of the next/previous HTML element actions (the element name to move to): an AccessibilityActionCompat names it as the type its handler expects.
 */
public class HtmlElementNavigationAction {
}
