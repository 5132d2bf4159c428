/*
 * Immutable holder of four parts of the runtime graph. The constructor sets them and nothing
 * replaces them afterwards.
 */
package unnamed;

/**
 * The root component of the transport runtime's object graph, built by MeetingSyncTask's
 * default kind.
 */
public final class RootComponent {
    /** Key of the default scope that components are kept in. */
    public static final Object DEFAULT = new Object();
    public final ContextModule context;
    public final LazyValue provider;
    public final AppComponent app;
    public final LazyValue callbacks;

    /**
     * Only stores its arguments, with no checks, so null parts are kept as given.
     */
    public RootComponent(ContextModule context, LazyValue provider, AppComponent app, LazyValue callbacks) {
        this.context = context;
        this.provider = provider;
        this.app = app;
        this.callbacks = callbacks;
    }
}
