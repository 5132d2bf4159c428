/*
 * Static factory helpers with no shared mutable state apart from the lock object. The four enum
 * methods each wrap the given values array in a new EnumEntries. Paint creation, size packing and
 * blend-mode lookup are pure functions. The coroutine helpers pass a continuation straight through
 * to the block.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;

/**
 * Builds enum entry lists, paints and packed sizes, maps blend modes to the platform's, and runs a
 * block in a child coroutine scope. lock guards state records that are copied as a pair.
 */
public final class EnumEntriesFactory {
    public static final Object lock = new Object();

    private EnumEntriesFactory() {
    }

    /**
     * The four enum methods behave the same; each call builds a new list over the array given.
     */
    public static EnumCollection create(Enum[] values) {
        return new EnumEntries(values);
    }

    public static EnumCollection entriesOf(Enum[] values) {
        return new EnumEntries(values);
    }

    public static EnumCollection enumEntries(Enum[] values) {
        return new EnumEntries(values);
    }

    public static EnumCollection fromValues(Enum[] values) {
        return new EnumEntries(values);
    }

    /** A new anti-aliased paint. */
    public static LightController create() {
        return new LightController(new Paint(Paint.ANTI_ALIAS_FLAG));
    }

    /**
     * Same as create(): a new paint on every call.
     */
    public static LightController newPaint() {
        return create();
    }

    /** Width and height as one long: the float bits of width above those of height. */
    public static long packSize(float width, float height) {
        // The mask keeps a negative height's sign bits from spreading into the width's half.
        // Example: width 2 and height 3 put the bits of 2f in the upper 32 and the bits of 3f in
        // the lower 32.
        return (long) Float.floatToRawIntBits(width) << 32 | (long) Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }

    private static final BlendMode[] BLEND_MODES = {
            BlendMode.CLEAR, BlendMode.SRC, BlendMode.DST, BlendMode.SRC_OVER, BlendMode.DST_OVER,
            BlendMode.SRC_IN, BlendMode.DST_IN, BlendMode.SRC_OUT, BlendMode.DST_OUT, BlendMode.SRC_ATOP,
            BlendMode.DST_ATOP, BlendMode.XOR, BlendMode.PLUS, BlendMode.MODULATE, BlendMode.SCREEN,
            BlendMode.OVERLAY, BlendMode.DARKEN, BlendMode.LIGHTEN, BlendMode.COLOR_DODGE, BlendMode.COLOR_BURN,
            BlendMode.HARD_LIGHT, BlendMode.SOFT_LIGHT, BlendMode.DIFFERENCE, BlendMode.EXCLUSION,
            BlendMode.MULTIPLY, BlendMode.HUE, BlendMode.SATURATION, BlendMode.COLOR, BlendMode.LUMINOSITY};

    /** The platform blend mode of a blend mode number (0 clear ... 28 luminosity); SRC_OVER otherwise. */
    public static BlendMode toBlendMode(int mode) {
        // Negative and too-large numbers both fall back to SRC_OVER; otherwise the table index is
        // the mode number.
        return mode >= 0 && mode < BLEND_MODES.length ? BLEND_MODES[mode] : BlendMode.SRC_OVER;
    }

    private static final PorterDuff.Mode[] PORTER_DUFF_MODES = {
            PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER,
            PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT,
            PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR,
            PorterDuff.Mode.ADD, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN, PorterDuff.Mode.OVERLAY,
            PorterDuff.Mode.DARKEN, PorterDuff.Mode.LIGHTEN};

    /** The Porter-Duff mode for older platforms; modes it lacks fall back to SRC_OVER. */
    public static PorterDuff.Mode toPorterDuffMode(int mode) {
        // The table has 18 entries, so numbers 18 and above, and negatives, give SRC_OVER.
        return mode >= 0 && mode < PORTER_DUFF_MODES.length ? PORTER_DUFF_MODES[mode] : PorterDuff.Mode.SRC_OVER;
    }

    /**
     * Runs block with a scope over the caller's context and returns its result, or the suspension
     * marker when the block suspends; the caller is then resumed with the block's result.
     */
    public static Object coroutineScope(BinaryFunction block, Continuation continuation) {
        // The block gets the caller's continuation itself, so its result or suspension marker is
        // returned unchanged.
        return block.invoke(new ScopeHolder(continuation.getContext()), continuation);
    }

    /** Entered again from its continuation after the awaited call resumed it. */
    public static Object run(Object first, Object second, SuspendingContinuation continuation) {
        // Clearing the top bit of label keeps only the low 31 bits of the state number.
        continuation.label &= Integer.MAX_VALUE;
        // A failed result is rethrown here, so only a success value is returned.
        ResultHelpers.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
