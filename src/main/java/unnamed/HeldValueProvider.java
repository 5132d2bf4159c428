/*
 * get returns whatever value currently holds. The no-argument form stores a new Object and builds
 * a main-looper Handler whose PortHandlerCallback kind 1 receives this holder. The other form
 * stores the object it is given.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

public final class HeldValueProvider implements Provider {
    public static HeldValueProvider instance;
    public Object value;

    @Override
    public final Object get() {
        return this.value;
    }

    public HeldValueProvider() {
        this.value = new Object();
        // The handler is bound to the main looper; its callback keeps a reference to this holder.
        new Handler(Looper.getMainLooper(), new PortHandlerCallback(this, (byte) 1));
    }

    public HeldValueProvider(Object obj) {
        this.value = obj;
    }
}
