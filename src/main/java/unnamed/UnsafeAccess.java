/*
 * Re-exports UnsafeHolder's instance, so loading this class runs that holder's reflective lookup.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * The Unsafe instance for direct field access.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = UnsafeHolder.UNSAFE;

    private UnsafeAccess() {
    }
}
