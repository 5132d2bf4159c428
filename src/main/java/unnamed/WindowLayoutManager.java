/*
 * Shares one WindowLayoutConsumer per Context among any number of layout listeners. The first
 * listener added for a context creates the consumer and registers it with the component. Later
 * listeners for that context only join the consumer's list. Removing the last listener unregisters
 * the consumer and drops the context. lock2 guards both maps, while each consumer's own lock
 * guards its listener list.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutManager extends WindowLayoutInfoProvider {

    public final ReentrantLock lock2 = new ReentrantLock();
    /**
     * Maps each Context to the single consumer registered with the component for it.
     */
    public final LinkedHashMap consumersByContext2 = new LinkedHashMap();
    /**
     * Reverse index from each listener to its Context, so removal needs only the listener.
     */
    public final LinkedHashMap contextByListener = new LinkedHashMap();

    public WindowLayoutManager(WindowLayoutComponent component, WindowExecutor executor) {
        super(component, executor);
    }

    @Override
    public final void removeWindowLayoutInfoListener(LayoutInfoListener callback) {
        ReentrantLock lock2 = this.lock2;
        LinkedHashMap consumers = this.consumersByContext2;
        LinkedHashMap contextMap = this.contextByListener;

        // Throws NullPointerException for a null callback before the lock is taken.
        callback.getClass();
        lock2.lock();
        try {
            Context context = (Context) contextMap.get(callback);
            // A listener that was never added, or was already removed, returns with nothing
            // changed.
            if (context == null) {
                return;
            }
            WindowLayoutConsumer consumer = (WindowLayoutConsumer) consumers.get(context);
            if (consumer == null) {
                return;
            }
            ReentrantLock consumerLock = consumer.lock;
            consumerLock.lock();
            try {
                consumer.listeners.remove(callback);
            } finally {
                consumerLock.unlock();
            }
            contextMap.remove(callback);
            // The component registration is kept while any listener for the context remains.
            if (consumer.listeners.isEmpty()) {
                consumers.remove(context);
                this.component.removeWindowLayoutInfoListener((Consumer) consumer);
            }
        } finally {
            lock2.unlock();
        }
    }

    @Override
    public final void addWindowLayoutInfoListener(Context context, ModeExecutor onConsume, LayoutCallback callback) {
        ReentrantLock lock2 = this.lock2;
        LinkedHashMap consumers = this.consumersByContext2;

        lock2.lock();
        try {
            WindowLayoutConsumer consumer = (WindowLayoutConsumer) consumers.get(context);
            LinkedHashMap contextMap = this.contextByListener;
            // Reuse keeps component registration to once per context, however many listeners share
            // it.
            if (consumer != null) {
                consumer.addCallback(callback);
                contextMap.put(callback, context);
                return;
            }

            consumer = new WindowLayoutConsumer(context);
            consumers.put(context, consumer);
            contextMap.put(callback, context);
            consumer.addCallback(callback);
            // Registration happens under lock2 after both maps are updated, so a concurrent add
            // for the same context finds this consumer instead of registering a second one.
            this.component.addWindowLayoutInfoListener(context, (Consumer) consumer);
        } finally {
            lock2.unlock();
        }
    }
}
