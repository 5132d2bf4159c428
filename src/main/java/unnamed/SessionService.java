/*
 * Remote call that reports a session bundle for a package; the outcome arrives through the
 * SessionCallback, not as a return value.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote service that keeps the app's download sessions. */
public interface SessionService {
    void notifySession(String packageName, Bundle session, Bundle options, SessionCallback callback) throws RemoteException;
}
