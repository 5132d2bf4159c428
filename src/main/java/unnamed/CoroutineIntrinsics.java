/*
 * A mix of static helpers and empty callback methods. The five flag helpers all return
 * updateFlags, and the static fields are constants.
 */
package unnamed;

import java.io.Closeable;

/**
 * The suspension marker and small helpers around it: change-flag updates for restarted
 * composable calls, job cancellation of a context, size scaling and quiet closing. An instance
 * receives load and font callbacks, which subclasses override.
 */
public abstract class CoroutineIntrinsics {
    public static final SuspendState COROUTINE_SUSPENDED = SuspendState.COROUTINE_SUSPENDED;
    /** Default duration: none. */
    public static final long DEFAULT_VALUE = 0L;

    /**
     * Sets bits 3, 6 and so on up to 30. The high mask is this mask moved up one bit, and the
     * remaining mask keeps bits 0 to 2 and every third bit from 5 to 29.
     */
    private static final int CHANGED_LOW_BITS = 0x49249248;
    private static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;
    private static final int OTHER_BITS = ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS);

    /**
     * The change flags of a restarted call: each argument's "same" and "different" states (the
     * 3-bit groups) become "static" or stay as they were, and the other bits are kept.
     */
    public static int updateFlags(int flags) {
        int low = flags & CHANGED_LOW_BITS;
        int high = flags & CHANGED_HIGH_BITS;
        // In each pair of low bit L and high bit H, the new L is L or H and the new H is L and H.
        // So 0x10 becomes 0x08, 0x18 stays 0x18, and bit 0 passes through.
        return flags & OTHER_BITS | (low | high >> 1) | (low << 1) & high;
    }

    public static int withMode(int flags) {
        return updateFlags(flags);
    }

    public static int normalizeFlags(int flags) {
        return updateFlags(flags);
    }

    public static int adjustFlags(int flags) {
        return updateFlags(flags);
    }

    public static int resolveFlag(int flags) {
        return updateFlags(flags);
    }

    /** Cancels the job of context, if it has one, with cause. */
    public static void attachHandler(CoroutineContext context, Throwable cause) {
        // Does nothing when the context has no element under that key.
        SecondaryConfig job = (SecondaryConfig) context.get(ContextKeys.SECONDARY_CONFIG);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /** Scales a packed size (width and height floats) by a packed pair of factors. */
    public static long scaleSize(long size, long factor) {
        // Both arguments hold the width float in the high 32 bits and the height float in the low
        // 32. Example: size (10, 4) times factor (2, 0.5) gives (20, 2).
        float width = Float.intBitsToFloat((int) (size >> 32)) * Float.intBitsToFloat((int) (factor >> 32));
        float height = Float.intBitsToFloat((int) size) * Float.intBitsToFloat((int) factor);
        return EnumEntriesFactory.packSize(width, height);
    }

    /** Closes, ignoring checked exceptions; runtime exceptions still propagate. */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // A failed close leaves nothing to undo.
        }
    }

    /**
     * The first node below node whose kind set holds kind, searching down the chain only until a
     * layout node (kind bit 2); null when there is none.
     */
    public static ModifierNodeBase y(ModifierNodeBase node, int kind) {
        ModifierNodeBase child = node.child;
        // When kind is missing from the child's aggregate set, the walk is skipped.
        if (child == null || (child.aggregateChildKindSet & kind) == 0) {
            return null;
        }
        for (; child != null; child = child.child) {
            // The layout-node check comes first, so a layout node is never returned, even when its
            // own kinds include kind.
            if ((child.kindSet & 2) != 0) {
                return null;
            }
            if ((child.kindSet & kind) != 0) {
                return child;
            }
        }
        return null;
    }

    /** Loading started. */
    public void onStart() {
    }

    /** One load finished. */
    public void onEnd() {
    }

    /** The font request failed with reason. */
    public void runAction(int reason) {
    }

    /** The font has been loaded. */
    public void B(android.graphics.Typeface typeface) {
    }
}
