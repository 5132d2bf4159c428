/*
 * Hands the loader to WindowExecutor and keeps the kind byte beside it; nothing here reads kind.
 */
package unnamed;

/**
 * The reflective subscriber of {@link WindowExecutor} for the class loader the window extensions
 * are looked up with; kind 0 is the only one used.
 */
public final class ClassLoaderAdapter extends WindowExecutor {
    public final byte kind;

    public ClassLoaderAdapter(ClassLoader loader, byte kind) {
        super(loader);
        this.kind = kind;
    }
}
