/*
 * Receives the Custom Tabs service binding and hands a ready session to the waiting
 * CustomTabManager. On connection it turns the binder into a client object, wraps that with the
 * component name in a session, and asks a remote client to warm up. It then publishes the session
 * and releases the manager's latch, so code blocked on the latch can go on. The context field must
 * be set before the service connects.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import net.openid.appauth.browser.CustomTabManager;
import net.openid.appauth.internal.Logger;

public abstract class CustomTabsConnection implements ServiceConnection {
    public Context context;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        // Without a context the method reports and returns early: no session is stored and the
        // latch is never counted down, so any waiter keeps waiting.
        if (context == null) {
            ErrorLogger.report("Custom Tabs Service connected before an applicationcontext has been provided.");
            return;
        }

        final ServiceContext client;
        if (binder == null) {
            client = null;
        } else {
            // Binder returns a local interface only when the service lives in the same process;
            // otherwise the raw binder is wrapped in a proxy that makes remote calls.
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (localInterface instanceof ServiceContext) {
                client = (ServiceContext) localInterface;
            } else {
                ServiceProxy proxy = new ServiceProxy();
                proxy.remote = binder;
                client = proxy;
            }
        }
        final TabsSession session = new TabsSession(client, componentName);
        // Subclasses must be TabManagerConnection, or this cast throws ClassCastException before
        // the session is published.
        TabManagerConnection customConnection = (TabManagerConnection) this;

        Logger.debug("CustomTabsService is connected");
        try {
            // Only the proxy path warms up. A RemoteException from warmup is ignored, so the
            // session is still handed over.
            if (client instanceof ServiceProxy) {
                ((ServiceProxy) client).warmup();
            }
        } catch (RemoteException ignored) {}

        CustomTabManager manager = customConnection.manager;
        // The session is set before the latch is released, so a thread that wakes from the latch
        // always finds the client in place.
        manager.mClient.set(session);
        manager.mClientLatch.countDown();
    }
}
