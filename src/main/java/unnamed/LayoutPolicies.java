/*
 * Picks a column measure policy, reusing the shared default when the arguments match it.
 */
package unnamed;

/** Column measure policies. */
public final class LayoutPolicies {
    private LayoutPolicies() {
    }

    /**
     * The policy of a column with the given arrangement and horizontal alignment; the defaults
     * share one instance. composer and changed come from the composition and are not needed.
     */
    public static LayoutPolicy create(HorizontalArrangement arrangement, FractionScale alignment, ComposeRecorder composer, int changed) {
        ColumnMeasurePolicy shared = MediaTypeParser.DEFAULT_CONFIG;
        // The arrangement must be the very same object, while the alignment only needs to be
        // equal, so an equal but distinct arrangement still yields a new policy.
        if (arrangement == shared.arrangement && alignment.equals(shared.alignment)) {
            return shared;
        }
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
