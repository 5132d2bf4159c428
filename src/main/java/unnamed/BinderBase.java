/*
 * A binder that is its own IInterface: onTransact checks the descriptor and then routes user calls
 * to handleTransaction, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A local binder object of a Play service interface: it answers transactions that carry its
 * interface descriptor through handleTransaction (false: not handled).
 */
public class BinderBase extends Binder implements IInterface {
    public BinderBase() {
    }

    public BinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are framework transactions, such as the interface
        // query, and go to Binder's own handling.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different descriptor; the reply parcel
        // is not passed on, so handlers cannot write a reply.
        data.enforceInterface(getInterfaceDescriptor());
        return handleTransaction(code, data);
    }
}
