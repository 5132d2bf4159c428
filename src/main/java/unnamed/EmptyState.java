/*
 * Collects unrelated static helpers that share no state with each other; each method stands alone,
 * and the shared objects carry meaning only through their identity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers and shared values of several kinds: the lock of state records (q), the default
 * density, the empty active job state, closing with a suppressed error, the thread context count
 * of a coroutine context, prioritized constraints, the packed hit distance of a hit test, focus
 * eligibility, overlay measuring, and a text field's composable.
 */
public final class EmptyState {
    private EmptyState() {
    }

    /** Guards copying of state records. */
    public static final Object q = new Object();
    /**
     * A shared density from Density.of with both factors 1.
     */
    public static final PixelDensity DEFAULT_DENSITY = Density.of(1f, 1f);
    /** State of a job that is active and has no handlers. */
    public static final Object EMPTY_ACTIVE = new Object() {
        @Override
        public String toString() {
            return "Empty{Active}";
        }
    };

    /** Closes source; a failure to close is added to cause as suppressed. */
    public static void closeSuppressed(AutoCloseable source, Throwable cause) {
        if (source == null) {
            return;
        }
        try {
            source.close();
        } catch (Throwable closeFailure) {
            // With a primary failure present, the close failure is attached to it rather than
            // replacing it, so the caller's original error stays the one reported.
            if (cause != null) {
                cause.addSuppressed(closeFailure);
            } else {
                // With no primary failure, the close failure itself is rethrown without wrapping,
                // checked exceptions included.
                EmptyState.<RuntimeException>throwUnchecked(closeFailure);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    /** The number of elements of context, which the undispatched update restores after its block. */
    public static Object ensureCompletion(CoroutineContext context) {
        // Counts by folding from 0 and adding 1 per element: a context of two elements gives 2,
        // and the empty context gives 0 because its fold returns the start value.
        return context.fold(0, (count, element) -> (Integer) count + 1);
    }

    public static long createPrioritizedConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Delegates to ConstraintUtil.createPrioritized with the bounds unchanged.
        return ConstraintUtil.createPrioritized(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** Distance of a hit (high 32 bits, a float; negative when the pointer is inside). */
    public static float getDistance(long packed) {
        // Shifting right by 32 brings the high word down, and the int cast drops the rest; for
        // packed = ((long) floatToRawIntBits(2.5f) << 32) | 1 this gives 2.5, and isInside is
        // true.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** Whether the hit lies in a layer (bit 0). */
    public static boolean isInside(long packed) {
        return (packed & 1) != 0;
    }

    /** Whether the hit was found through the extended touch bounds (bit 1). */
    public static boolean isExtended(long packed) {
        return (packed & 2) != 0;
    }

    /** Whether focus search may move to target: it is attached, can take focus and is placed. */
    public static boolean isFocusable(FocusContainer target) {
        // Short-circuiting keeps isPlaced from being called on a null layout node, and a detached
        // target fails before canFocus is asked.
        return target.isAttached && target.canFocus() && target.layoutNode != null && target.layoutNode.isPlaced();
    }

    /**
     * Measures overlay children at their own size; each is paired with the offset (0, 0) it is
     * placed at. mainProvider gives the layout they overlay, which their placement does not need.
     */
    public static List mapList(List measurables, Function0 mainProvider) {
        // Capacity matches the input, so the list never grows; an empty input gives an empty list.
        ArrayList pairs = new ArrayList(measurables.size());
        // Width and height may each range from 0 to unbounded, so every child chooses its own
        // size.
        long free = ConstraintUtil.create(0, ConstraintUtil.INFINITY, 0, ConstraintUtil.INFINITY);
        for (Object measurable : measurables) {
            // Each pair holds the measured placeable and a point built from 0, the origin.
            pairs.add(new PairItem(((Measurable) measurable).measure(free), new PointValue(0L)));
        }
        return pairs;
    }

    /**
     * The text field composable: its restart group, recomposed with the same arguments through a
     * TextFieldInvoker when its state changes.
     */
    public static void render(TextContent style, DensitySpec density, OneArgFunction onValueChange, boolean singleLine, java.util.Map attributes,
            ComponentKey filterInfo, int enabled, boolean readOnly, int maxLines, int softWrap, LayoutCallback onTextLayout,
            OneArgFunction onTextChanged, ContinuationState composer, int changed, int changed1) {
        // The key is the group's fixed identity; the group is opened and closed at once, with no
        // content between.
        ComposerImpl composerImpl = ((ComposerImpl) (Object) composer).startRestartGroup(0x54464c44);
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        // Only a returned scope gets the invoker; when the scope is null, nothing is recorded for
        // recomposition.
        if (scope != null) {
            scope.block = new TextFieldInvoker(style, density, onValueChange, singleLine, attributes, filterInfo, enabled, readOnly,
                    maxLines, softWrap, onTextLayout, onTextChanged, changed, changed1);
        }
    }
}
