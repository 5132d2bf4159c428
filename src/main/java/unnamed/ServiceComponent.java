/*
 * Bundles the runtime's modules and one lazy value into a single object. Every field is final and
 * set once from the constructor, so a component does not change after it is built.
 */
package unnamed;

/**
 * A component of the transport runtime's object graph, built by MeetingSyncTask kind 4 from its
 * modules.
 */
public final class ServiceComponent {
    /** Key of the default scope that components are kept in. */
    public static final Object DEFAULT = new Object();
    public final ConfigModule config;
    /**
     * Stored as given and not read, so building a component does not compute the lazy value.
     */
    public final LazyValue rawValue;
    public final ResourceModule resources;
    public final NetworkModule network;
    public final StorageModule storage;
    public final CacheModule cache;
    public final AuthModule auth;
    public final LoggingModule logging;
    public final ClockModule clock;

    public ServiceComponent(ConfigModule config, LazyValue rawValue, ResourceModule resources, NetworkModule network, StorageModule storage, CacheModule cache, AuthModule auth, LoggingModule logging, ClockModule clock) {
        this.config = config;
        this.rawValue = rawValue;
        this.resources = resources;
        this.network = network;
        this.storage = storage;
        this.cache = cache;
        this.auth = auth;
        this.logging = logging;
        this.clock = clock;
    }
}
