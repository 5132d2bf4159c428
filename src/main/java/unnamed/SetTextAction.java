package unnamed;

/**
 * Argument class of the set-text action (the new text): an AccessibilityActionCompat names it as the type its handler expects.
 */
public class SetTextAction {
}
