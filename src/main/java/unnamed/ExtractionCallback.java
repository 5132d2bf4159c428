/*
 * Sends calls to the remote callback as parcels. A call obtains a parcel stamped with the
 * descriptor, writes its arguments and passes the parcel to transact. transact sends it one-way
 * and recycles it. reportError is built this way and goes out as transaction 3.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's callback of the asset-pack extraction service, over its binder (one-way calls).
 */
public class ExtractionCallback implements IInterface {
    /**
     * The remote side checks the interface token against its own descriptor, so this string must
     * match it exactly or the call is refused.
     */
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback";
    public final IBinder remote;

    public ExtractionCallback(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * The caller owns the returned parcel and must hand it to transact, which is the step that
     * recycles it.
     */
    public Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends the call and recycles the parcel. */
    public void transact(int code, Parcel data) throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is
            // passed and nothing comes back from the call.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws
            // RemoteException.
            data.recycle();
        }
    }

    /** Tells the caller that the call failed (transaction 3). */
    public void reportError(Bundle error) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // The 1 marks that a non-null Bundle follows, the usual encoding for a parcelable
        // argument.
        data.writeInt(1);
        error.writeToParcel(data, 0);
        transact(3, data);
    }
}
