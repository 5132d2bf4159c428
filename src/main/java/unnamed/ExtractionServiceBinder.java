/*
 * Binder stub subclass whose only override answers notification calls. It logs each call and, when
 * the caller supplied a callback, reports back through it an error with an empty Bundle. The
 * context, logger and storage are fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * The asset-pack extraction service's binder. Extraction is the Play Store's work, so a
 * notification callback is answered with an error; clearing the storage is handled by the stub.
 */
public final class ExtractionServiceBinder extends AssetPackExtractionStub {
    public final PlayCoreLogger logger;
    public final Context context;
    public final PackStorage storage;

    public ExtractionServiceBinder(Context context, PlayCoreLogger logger, PackStorage storage) {
        // The descriptor given to the stub names the interface this binder answers for, and
        // callers' parcels must carry the same token.
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
        this.context = context;
        this.logger = logger;
        this.storage = storage;
    }

    @Override
    public void handleCallback(Bundle bundle, ExtractionCallback callback) throws RemoteException {
        // An empty argument array is passed because the message has no placeholders.
        logger.info("onNotification AIDL call", new Object[0]);
        // A caller may send no callback, and then the notification is only logged.
        if (callback != null) {
            // The empty Bundle carries no details, so the caller learns only that the call failed.
            callback.reportError(new Bundle());
        }
    }
}
