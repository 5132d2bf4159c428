/*
 * The constructor does no work beyond wrapping buildRuntime. Every part is made inside
 * buildRuntime, which wires one store, one registry and one executor into all of their consumers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Provider;

/**
 * The transport runtime's object graph for one application context: runtimeProvider makes the
 * TransportRuntime on first use, with a wall and an uptime clock, the SQLite event store, the
 * backend registry, the scheduler, the uploader (MeetingSyncTask kind 2) and the work initializer
 * on one background thread. There is no work scheduler: no backend is served, so the uploader
 * drops every batch instead of retrying it, and no context keeps stored events to resume.
 */
public final class RuntimeComponent {
    public final Context context;
    public final CachedFactory runtimeProvider;

    public RuntimeComponent(Context context) {
        this.context = context;
        this.runtimeProvider = new CachedFactory((Provider) this::buildRuntime);
    }

    private TransportRuntime buildRuntime() {
        // The two clocks differ only in their kind byte. The same two instances go to the store,
        // the uploader and the runtime, so every part reads the same clocks.
        BaseViewListener wallClock = new BaseViewListener((byte) 16);
        BaseViewListener uptimeClock = new BaseViewListener((byte) 11);
        // This single-thread executor is shared by the scheduler, the uploader and the
        // initializer, so their tasks run one at a time in submission order.
        Executor executor = Executors.newSingleThreadExecutor();
        // The same store is handed over in several roles below. The package name is read only when
        // the method-reference provider is asked for it.
        EventStore store = new EventStore(wallClock, uptimeClock, EventStoreConfig.f, new SchemaManager(context), (Provider) context::getPackageName);
        HandlerRegistry registry = new HandlerRegistry();
        EventScheduler scheduler = new EventScheduler(executor, registry, null, store, store);
        MeetingSyncTask uploader = new MeetingSyncTask(context, registry, store, null, executor, store, wallClock, uptimeClock, store, (byte) 2);
        // The work initializer: on start it looks for contexts with stored events on executor.
        AnalyticsTracker initializer = new AnalyticsTracker(context);
        // These two fields are set after construction rather than through the constructor, so both
        // must be assigned before the runtime uses the initializer.
        initializer.executor = executor;
        initializer.b = store;
        return new TransportRuntime(wallClock, uptimeClock, scheduler, uploader, initializer);
    }
}
