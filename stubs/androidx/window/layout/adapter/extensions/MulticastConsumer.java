// Stand-in for androidx.window.layout.adapter.extensions.MulticastConsumer (AndroidX WindowManager),
// which no registry serves. Members keep the library's obfuscated names (a = add listener,
// b = lock, d = listeners).
package androidx.window.layout.adapter.extensions;

import android.content.Context;
import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/** Passes each window layout of one context to all its listeners; a new listener gets the last one. */
public class MulticastConsumer implements Consumer<WindowLayoutInfo> {
    public final Context context;
    public final ReentrantLock b = new ReentrantLock();
    public final Set<Object> d = new LinkedHashSet<>();
    private WindowLayoutInfo last;

    public MulticastConsumer(Context context) { this.context = context; }

    @Override
    public void accept(WindowLayoutInfo value) {
        b.lock();
        try {
            last = value;
            for (Object l : d) deliver(l, value);
        } finally {
            b.unlock();
        }
    }

    /** Adds a listener (one that is a Consumer is given the layouts). */
    public void a(Object listener) {
        b.lock();
        try {
            d.add(listener);
            if (last != null) deliver(listener, last);
        } finally {
            b.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Object listener, WindowLayoutInfo value) {
        // A listener that is not this Consumer type stays in d but is never called, whereas the
        // library's class converts each layout and passes it to every listener.
        if (listener instanceof Consumer) ((Consumer<WindowLayoutInfo>) listener).accept(value);
    }
}
