/*
 * Default value for LocalLayoutDirection that never returns; it reports the missing local and ends
 * by throwing.
 */
package unnamed;

public final class LocalLayoutDirectionDefault extends Lambda implements Function0 {
    public static final LocalLayoutDirectionDefault INSTANCE = new LocalLayoutDirectionDefault();

    public LocalLayoutDirectionDefault() {
        super(0);
    }

    @Override
    public final LayoutDirection invoke() {
        ContentHost.failMissingLocal("LocalLayoutDirection");
        // Throwing null raises a NullPointerException, so the method cannot return even if
        // failMissingLocal does.
        throw null;
    }
}
