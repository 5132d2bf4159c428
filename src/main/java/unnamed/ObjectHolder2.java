package unnamed;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

public final class ObjectHolder2 implements Provider {
    public static ObjectHolder2 instance;
    public Object value;

    @Override
    public final Object get() {
        return this.value;
    }

    public ObjectHolder2() {
        this.value = new Object();
        // The handler is bound to the main looper; its callback keeps a reference to this holder.
        new Handler(Looper.getMainLooper(), new PortHandlerCallback(this, (byte) 1));
    }

    public ObjectHolder2(Object obj) {
        this.value = obj;
    }
}
