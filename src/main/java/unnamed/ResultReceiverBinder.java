/*
 * Receives results over Binder and hands them to a ResultDispatcher. onTransact unpacks
 * transaction code 1 into a result code and an optional Bundle and routes them through send. send
 * posts delivery to the dispatcher's handler when one is set, or else calls onReceiveResult
 * directly on the calling thread.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverBinder extends Binder implements IResultReceiver {
    public final ResultDispatcher receiver;

    public static final int CODE_NONE = 0;

    public ResultReceiverBinder(ResultDispatcher resultDispatcher) {
        this.receiver = resultDispatcher;
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void send(int resultCode, Bundle resultData) {
        ResultDispatcher resultDispatcher;
        if ((resultDispatcher = this.receiver).mHandler != null) {
            resultDispatcher.mHandler.post(new ResultPostRunnable(this.receiver, resultCode, resultData));
        } else {
            resultDispatcher.onReceiveResult(resultCode, resultData);
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IResultReceiver.DESCRIPTOR;
        // Codes 1 through 0xFFFFFF are the platform's user call range, so only those must carry
        // the interface token; a mismatch makes enforceInterface throw.
        if (code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface(descriptor);
        }
        // This is IBinder.INTERFACE_TRANSACTION, answered with the descriptor so clients can check
        // which interface they reached.
        if (code == 0x5F4E5446) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int resultCode = data.readInt();
        Bundle bundle = null;
        // A leading int says whether a Bundle follows: 0 gives a null bundle, and any other value
        // parses one from the parcel.
        if (data.readInt() != 0) {
            bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
        }
        this.send(resultCode, bundle);
        return true;
    }
}
