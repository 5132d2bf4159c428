/*
 * Shares window-layout updates among listeners. It keeps one MulticastConsumer per context, a map
 * from each listener to its context, and a map from each consumer to the registration returned by
 * the executor. Adding the first listener for a context creates the consumer, which then
 * subscribes through the component when the context is an Activity. Removing the last listener for
 * a context drops its consumer and calls its registration. All map changes happen under one
 * ReentrantLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutInfoProvider extends WindowLayoutBackend {

    public final WindowLayoutComponent component;
    public final WindowExecutor executor;
    public final ReentrantLock lock;
    /**
     * The three maps are read and changed only while lock is held, which keeps them consistent
     * with one another.
     */
    public final LinkedHashMap consumersByContext;
    public final LinkedHashMap contextsByListener;
    public final LinkedHashMap disposersByConsumer;

    public WindowLayoutInfoProvider(WindowLayoutComponent component, WindowExecutor executor) {
        this.component = component;
        this.executor = executor;
        this.lock = new ReentrantLock();
        this.consumersByContext = new LinkedHashMap();
        this.contextsByListener = new LinkedHashMap();
        this.disposersByConsumer = new LinkedHashMap();
    }

    /**
     * The provider lock is taken before the consumer's own lock, so the order is always outer lock
     * first, then callback lock.
     */
    @Override
    public void removeWindowLayoutInfoListener(LayoutInfoListener listener) {
        LinkedHashMap consumersByContext = this.consumersByContext;
        LinkedHashMap contextsByListener = this.contextsByListener;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Object context = contextsByListener.get(listener);
            if (context == null) {
                return;
            }
            Object consumer = consumersByContext.get(context);
            if (consumer == null) {
                return;
            }
            MulticastConsumer multicastConsumer = (MulticastConsumer) consumer;
            Set listeners = multicastConsumer.d;
            ReentrantLock callbackLock = multicastConsumer.b;
            callbackLock.lock();
            try {
                listeners.remove(listener);
            } finally {
                callbackLock.unlock();
            }
            contextsByListener.remove(listener);
            // The context stays registered while any listener remains. Only the last removal tears
            // it down.
            if (!listeners.isEmpty()) {
                return;
            }
            consumersByContext.remove(context);
            ListenerRegistration registration = (ListenerRegistration) disposersByConsumer.remove(multicastConsumer);
            if (registration == null) {
                return;
            }
            // The stored method is called on the stored receiver with the stored argument, which
            // ends the consumer's subscription. A consumer with no registration, meaning a
            // non-Activity context, is simply dropped.
            registration.method.invoke(registration.receiver, registration.argument);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void addWindowLayoutInfoListener(Context context, ModeExecutor modeExecutor, LayoutCallback listener) {
        LinkedHashMap consumersByContext = this.consumersByContext;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Object maybeConsumer = consumersByContext.get(context);
            Map contextsByListener = this.contextsByListener;
            // A context already in the map gets the listener added to its existing consumer, and
            // no new subscription is made.
            if (maybeConsumer != null) {
                ((MulticastConsumer) maybeConsumer).a(listener);
                contextsByListener.put(listener, context);
                return;
            }
            MulticastConsumer consumer = new MulticastConsumer(context);
            consumersByContext.put(context, consumer);
            contextsByListener.put(listener, context);
            consumer.a(listener);
            // Only an Activity is subscribed through the component, with a LayoutInfoForwarder
            // that passes updates to the consumer.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                LayoutInfoForwarder invoke = new LayoutInfoForwarder(consumer);
                ListenerRegistration registration = executor.subscribe(component, ClassLookup.classOf(WindowLayoutInfo.class), activity, invoke);
                disposersByConsumer.put(consumer, registration);
                return;
            }
            // A context that is not an Activity gets a single WindowLayoutInfo built from
            // EmptyWindowState right away, and has no registration to remove later.
            WindowLayoutInfo emptyInfo = new WindowLayoutInfo(EmptyWindowState.INSTANCE);
            consumer.accept(emptyInfo);
        } finally {
            lock.unlock();
        }
    }
}
