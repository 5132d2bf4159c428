/*
 * Reads the theUnsafe static field by reflection once, at class load. Both fields hold the same
 * object.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * The Unsafe instance for direct field access.
 */
public final class UnsafeHolder {
    public static final Unsafe UNSAFE;
    public static final Unsafe unsafe;

    static {
        try {
            java.lang.reflect.Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
            unsafe = UNSAFE;
        } catch (ReflectiveOperationException e) {
            // A failed lookup makes class initialisation fail, and later uses of the class then
            // fail as well.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeHolder() {
    }
}
