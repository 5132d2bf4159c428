package unnamed;

/**
 * Argument class of the next/previous-at-movement-granularity actions (the granularity and whether to extend the selection): an AccessibilityActionCompat names it as the type its handler expects.
 */
public class MovementGranularityAction {
}
