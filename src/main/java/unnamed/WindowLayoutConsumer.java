/*
 * Exposes MulticastConsumer's inherited b and d under readable names and adds callbacks through
 * its a method. The fields alias the objects that b and d hold at construction, so code that takes
 * lock and reads listeners works on the base class's own instances.
 */
package unnamed;

import android.content.Context;

import androidx.window.layout.adapter.extensions.MulticastConsumer;

import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The consumer that receives a context's window layouts from the extensions and passes them to
 * its listeners; lock and listeners are MulticastConsumer's b and d.
 */
public final class WindowLayoutConsumer extends MulticastConsumer {
    public final ReentrantLock lock = b;
    public final Set<Object> listeners = d;

    public WindowLayoutConsumer(Context context) {
        super(context);
    }

    public void addCallback(LayoutCallback callback) {
        a(callback);
    }
}
