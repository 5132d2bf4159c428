/*
 * Holder for the component's dependencies: every field is final and set once by the constructor.
 * The three LazyValue fields are stored as wrappers and are not resolved, so building this object
 * does no lazy work.
 */
package unnamed;

import android.content.Context;

/**
 * A component of the transport runtime's object graph, built by MeetingSyncTask kind 3 from
 * the application context, its modules and the lazily made parts.
 */
public final class AppComponent {
    public final Context context;
    public final ConfigModule config;
    public final ServiceComponent service;
    public final LazyValue serviceValue;
    public final ApiModule api;
    public final ConfigReader configReader;
    public final LazyValue component;
    public final LazyValue componentTag;
    public final ScheduleModule schedule;

    /**
     * Assigns each argument to the field of the same name with no checks; the factory's call must
     * match this parameter order exactly.
     */
    public AppComponent(Context context, ConfigModule config, ServiceComponent service, LazyValue serviceValue, ApiModule api, ConfigReader configReader, LazyValue component, LazyValue componentTag, ScheduleModule schedule) {
        this.context = context;
        this.config = config;
        this.service = service;
        this.serviceValue = serviceValue;
        this.api = api;
        this.configReader = configReader;
        this.component = component;
        this.componentTag = componentTag;
        this.schedule = schedule;
    }
}
