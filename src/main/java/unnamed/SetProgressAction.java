package unnamed;

/**
 * Argument class of the set-progress action (the new progress value): an AccessibilityActionCompat names it as the type its handler expects.
 */
public class SetProgressAction {
}
