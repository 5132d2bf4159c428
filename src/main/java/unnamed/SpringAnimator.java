/*
 * Pairs two restartable composables with an arc-drawing helper. Each composable starts a group
 * under its own key and lets the composer decide from changed whether to skip to the group's end.
 * When endRestartGroup returns a record, each stores in it an object holding every argument so the
 * call can be repeated.
 */
package unnamed;

/**
 * Composables of animated indicators and icons, and the arc drawing of a circular progress
 * indicator. The composables open a restartable group and register how to run them again with the
 * same arguments; they emit no layout node of their own.
 */
public final class SpringAnimator {
    /**
     * Group keys passed to startRestartGroup; each composable has its own.
     */
    private static final int ICON_KEY = 0x49434f4e;
    private static final int PROGRESS_KEY = 0x50524f47;

    private SpringAnimator() {
    }

    /**
     * Draws an arc of a circular indicator from startAngle over sweep degrees in color, inset by
     * half the stroke width so that the stroke stays inside the area.
     */
    public static void drawArc(ContentDrawScope scope, float startAngle, float sweep, long color, Brush stroke) {
        // Stroke width 4 gives an inset of 2; if PackedMath.x of the size is 48, the arc is placed
        // at (2, 2) with a 44 by 44 size.
        float inset = stroke.width / 2f;
        float diameter = PackedMath.x(scope.getSize()) - 2f * inset;
        scope.d(color, startAngle, sweep, PackedMath.pack(inset, inset), PackedMath.pack(diameter, diameter), stroke);
    }

    /** An icon showing painter, described by contentDescription, tinted with tint. */
    public static void animate(PainterHolder painter, String contentDescription, SpringConfig spec, long tint, ComposerRef composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(ICON_KEY);
        // changed 2 gives shouldRun(0, false) and changed 3 gives shouldRun(1, true); on false the
        // group's contents are skipped.
        if (!c.shouldRun(changed & 1, (changed & 3) != 2)) {
            c.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = c.endRestartGroup();
        // A null record means no restart is registered; otherwise the captured arguments include
        // changed exactly as passed in.
        if (scope != null) {
            scope.d = new ObserverInvoker(painter, contentDescription, spec, tint, changed);
        }
    }

    /**
     * An indeterminate circular progress indicator in color with the stroke width, the track
     * colour, the stroke cap and the gap between arc and track.
     */
    public static void animate(DrawStepOwner modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
                               ContinuationState composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(PROGRESS_KEY);
        // Same skip test as the icon overload, under PROGRESS_KEY.
        if (!c.shouldRun(changed & 1, (changed & 3) != 2)) {
            c.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            // Captures the modifier, both colours, stroke width, cap and gap, so a restart repeats
            // the call with the same values.
            scope.d = new DrawStepAction(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, changed);
        }
    }
}
