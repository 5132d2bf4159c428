/*
 * Task that asks a remote session service to notify the session with sessionId for the manager's
 * package; the outcome reaches completionSource through a SessionCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionNotifyTask extends TaskOperation {

  public final int sessionId;
  
  public final TaskCompletionSource completionSource;
  
  public final SessionManager sessionManager;

  public SessionNotifyTask(SessionManager eventmanager, TaskCompletionSource invocation, int appId, TaskCompletionSource listenerkey) {
    super(invocation);
    this.sessionId = appId;
    this.completionSource = listenerkey;
    this.sessionManager = eventmanager;
  }

  @Override
  public final void executeNotify() {
   
      try {
          SessionService service = sessionManager.client.service;
          String packageName = sessionManager.packageName;
          Bundle createBundle = new Bundle();
          createBundle.putInt("session_id", sessionId);
          service.notifySession(packageName, createBundle, SessionManager.getSessionCallbacks(), new SessionCallback(sessionManager, completionSource, (byte) 3));
      } catch (RemoteException e) {
          SessionManager.logger.error(e, "notifySessionFailed");
      }
  }
}
