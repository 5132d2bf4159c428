// Stand-in for com.google.android.datatransport.runtime.backends.TransportBackendDiscovery (Firebase
// datatransport), which no registry serves. The real one is a manifest-only service whose
// metadata lists the backends.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that is never bound; it exists for its manifest metadata. */
public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
