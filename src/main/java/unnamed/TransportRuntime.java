/*
 * Holds the process-wide transport runtime. initialize builds a RuntimeComponent once from the
 * application Context, and getInstance asks that component's provider for the runtime, calling
 * Assertions.fail if initialize never ran. Constructing a runtime at once schedules a TaskRunner
 * on the scheduler's executor. createFactory turns a TransportDestination into a
 * ContextTransportFactory whose context names backend cct and carries optional extras.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public final BaseViewListener backend;
    public final BaseViewListener clock;
    public final MeetingSyncTask guard;
    /**
     * volatile, so the double-checked lock in initialize publishes the fully built component to
     * other threads.
     */
    public static volatile RuntimeComponent instanceHolder;

    public TransportRuntime(BaseViewListener eventClock, BaseViewListener uptimeClock, UploadCoordinator requestExecutor, MeetingSyncTask eventStoreRunnable, AnalyticsTracker scheduler) {
        this.backend = eventClock;
        this.clock = uptimeClock;
        this.uploader = requestExecutor;
        this.guard = eventStoreRunnable;
        TaskRunner runnable = new TaskRunner(scheduler, (byte) 22);
        ((Executor) scheduler.executor).execute(runnable);
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent holder = instanceHolder;
        if (holder != null) {
            return (TransportRuntime) holder.runtimeProvider.get();
        }
        Assertions.fail("Not initialized!");
        // Reached only if Assertions.fail returns instead of throwing.
        return null;
    }

    public static void initialize(Context applicationContext) {
        if (instanceHolder == null) {
            synchronized (TransportRuntime.class) {
                if (instanceHolder == null) {
                    ContextHolder builder = new ContextHolder();
                    // getClass throws NullPointerException for a null context before any state is
                    // set.
                    applicationContext.getClass();
                    builder.context = applicationContext;
                    instanceHolder = builder.build();
                }
            }
        }
    }

    public final ContextTransportFactory createFactory(TransportDestination backend) {
        Set supportedEncodings;
        if (backend instanceof TransportDestination) {
            supportedEncodings = Collections.unmodifiableSet(TransportDestination.encodings);
        } else {
            supportedEncodings = Collections.singleton(new EncodingName("proto"));
        }
        MailEventNode standardBuilder = TransportContext.newDefaultBuilder();
        Objects.requireNonNull(backend);
        standardBuilder.backendName = "cct";
        String primary = backend.primary;
        String secondary = backend.secondary;
        // Extras are null only when both primary and secondary are null. Otherwise they are the
        // UTF-8 bytes of what concatFour builds from 1$, primary, a backslash and secondary, with
        // a null secondary replaced by an empty string.
        byte[] byteArray = (primary == null && secondary == null) ? null : AppHelpers.concatFour("1$", primary, "\\", secondary != null ? secondary : "").getBytes(Charset.forName("UTF-8"));
        standardBuilder.extras = byteArray;
        return new ContextTransportFactory(supportedEncodings, standardBuilder.build(), this);
    }

    public final UploadCoordinator uploader;
}
