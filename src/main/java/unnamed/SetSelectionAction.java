package unnamed;

/**
 * Argument class of the set-selection action (the selection start and end): an AccessibilityActionCompat names it as the type its handler expects.
 */
public class SetSelectionAction {
}
