/*
 * Captures the dispatcher, code and bundle when it is made. run may come later on any thread and
 * passes exactly those values to onReceiveResult.
 */
package unnamed;

import android.os.Bundle;

/**
 * Delivers one result to a ResultDispatcher when run.
 */
public final class ResultPostRunnable implements Runnable {
    public final ResultDispatcher dispatcher;
    public final int resultCode;
    public final Bundle resultData;

    public ResultPostRunnable(ResultDispatcher dispatcher, int resultCode, Bundle resultData) {
        this.dispatcher = dispatcher;
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    @Override
    public void run() {
        dispatcher.onReceiveResult(resultCode, resultData);
    }
}
