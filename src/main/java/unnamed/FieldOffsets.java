/*
 * Finds the memory offset of ScopedCoroutine's parentHandle field once, at class load, so the
 * field can be read directly through UNSAFE.
 */
package unnamed;

/**
 * Offsets of fields read directly.
 */
public final class FieldOffsets {
    public static final long parentHandleOffset;

    static {
        try {
            // getDeclaredField searches ScopedCoroutine itself and not its superclasses, so the
            // field must be declared in that class.
            parentHandleOffset = UnsafeHolder.UNSAFE.objectFieldOffset(ScopedCoroutine.class.getDeclaredField("parentHandle"));
        } catch (NoSuchFieldException e) {
            // A missing field fails class initialization, and any later use of FieldOffsets then
            // throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private FieldOffsets() {
    }
}
