/*
 * Default for the local text toolbar that never returns a value: invoke calls ContentHost.fail,
 * and throws itself if that call returns.
 */
package unnamed;

public final class LocalTextToolbarDefault extends AbstractLambda implements LambdaFunction0 {
    public static final LocalTextToolbarDefault INSTANCE = new LocalTextToolbarDefault();

    public LocalTextToolbarDefault() {
        super(0);
    }

    @Override
    public final SelectedTextToolbar invoke() {
        ContentHost.fail("LocalTextToolbar");
        throw null;
    }
}
