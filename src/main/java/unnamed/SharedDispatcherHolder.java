/*
 * Creates one SilentExceptionHandler from BoundsProvider.DEFAULT at class load and shares it
 * through a static field.
 */
package unnamed;

public final class SharedDispatcherHolder {
    public static final SilentExceptionHandler dispatcher;

    static {
        BoundsProvider provider = BoundsProvider.DEFAULT;
        dispatcher = new SilentExceptionHandler(provider);
    }
}
