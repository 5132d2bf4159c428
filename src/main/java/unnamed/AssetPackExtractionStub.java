/*
 * Dispatches incoming binder transactions. Codes 2 and 3 each read a Bundle and a callback binder
 * from the parcel, and any other code returns false, which reports the transaction as unhandled.
 * Code 2 goes to the abstract handleCallback. Code 3 is handled here: it casts this object to
 * ExtractionServiceBinder, checks the caller, clears storage and replies on the callback with
 * transaction 4.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.Arrays;

public abstract class AssetPackExtractionStub extends BinderBase {
    public AssetPackExtractionStub(String name) {
        super(name);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel data) throws RemoteException {
        // Stays null when the parcel carries a null binder.
        ExtractionCallback callback = null;
        if (i != 2) {
            if (i != 3) {
                return false;
            }
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelHelper.readTyped(data);
            IBinder binder = data.readStrongBinder();
            if (binder != null) {
                // A binder from the same process yields its local ExtractionCallback directly; a
                // remote binder is wrapped in a new ExtractionCallback proxy.
                IInterface pack2 = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (pack2 instanceof ExtractionCallback) {
                    callback = (ExtractionCallback) pack2;
                } else {
                    callback = new ExtractionCallback(binder);
                }
            }
            ParcelHelper.enforceNoDataAvail(data);
            // Throws ClassCastException unless the concrete subclass is an
            // ExtractionServiceBinder.
            ExtractionServiceBinder pack = (ExtractionServiceBinder) this;
            pack.logger.info("clearAssetPackStorage AIDL call", new Object[0]);
            Context context = pack.context;
            // Two gates must pass before storage is touched: CallerCheck.isSupported on the
            // context, then the calling UID owning one specific package. Failing either gate
            // replies with an empty error Bundle.
            if (!CallerCheck.isSupported(context)) {
                callback.reportError(new Bundle());
            } else {
                // getPackagesForUid returns null for a UID with no packages, and that case is
                // treated like a package mismatch.
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(Binder.getCallingUid());
                if (packagesForUid == null || !Arrays.asList(packagesForUid).contains("com.android.vending")) {
                    callback.reportError(new Bundle());
                } else {
                    StorageCleaner.clear(pack.storage.getBaseDirectory());
                    Bundle bundle2 = new Bundle();
                    // The reply is written by hand: interface token, then 1 as the non-null marker
                    // for the Bundle, then the Bundle itself, sent as transaction 4.
                    Parcel obtainAndWriteInterfaceToken = callback.obtainAndWriteInterfaceToken();
                    obtainAndWriteInterfaceToken.writeInt(1);
                    bundle2.writeToParcel(obtainAndWriteInterfaceToken, 0);
                    callback.transact(4, obtainAndWriteInterfaceToken);
                }
            }
            // Code 3 reports the transaction as handled even when the caller is rejected, because
            // the error goes back through the callback.
            return true;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle3 = (Bundle) ParcelHelper.readTyped(data);
        IBinder binder2 = data.readStrongBinder();
        if (binder2 != null) {
            IInterface pack3 = binder2.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
            if (pack3 instanceof ExtractionCallback) {
                callback = (ExtractionCallback) pack3;
            } else {
                callback = new ExtractionCallback(binder2);
            }
        }
        ParcelHelper.enforceNoDataAvail(data);
        // The subclass decides what code 2 does; it receives the Bundle exactly as readTyped
        // returned it.
        handleCallback(bundle3, callback);
        return true;
    }

    public abstract void handleCallback(Bundle bundle, ExtractionCallback callback) throws RemoteException;
}
