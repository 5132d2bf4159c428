package unnamed;

public final class LocalTextToolbarDefault extends fd1 implements dw0 {
    public static final LocalTextToolbarDefault INSTANCE = new LocalTextToolbarDefault();

    public LocalTextToolbarDefault() {
        super(0);
    }

    @Override
    public final of3 invoke() {
        // If ContentHost.fail returns, throw null raises NullPointerException, so invoke never
        // returns normally.
        ContentHost.fail("LocalTextToolbar");
        throw null;
    }
}
