/*
 * Binder client for a custom-tabs service. warmup writes the interface token and a long zero into
 * a Parcel, sends transaction 2 synchronously, then reads the reply's exception status and an int
 * that it turns into a boolean.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls a custom-tabs service in another process through its binder.
 */
public class ServiceProxy implements ServiceContext {
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
    /**
     * Must be assigned before warmup is called; a null binder makes the transact call throw
     * NullPointerException.
     */
    public IBinder remote;

    /** Asks the browser to warm up (transaction 2, flags 0); true when it agreed. */
    public boolean warmup() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeLong(0L);
            remote.transact(2, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, before the result is read.
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
