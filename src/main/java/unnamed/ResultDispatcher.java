/*
 * Subclasses implement onReceiveResult; a ResultPostRunnable calls it with the code and bundle it
 * holds.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

/**
 * Receives results sent through a ResultReceiverBinder, on mHandler's thread when one is given.
 */
public abstract class ResultDispatcher {
    public final Handler mHandler;

    public ResultDispatcher(Handler handler) {
        this.mHandler = handler;
    }

    public abstract void onReceiveResult(int resultCode, Bundle resultData);
}
