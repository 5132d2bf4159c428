// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging),
// which no registry serves. No messages arrive here; a test may call the callbacks itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service that receives push messages and token changes. */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) { }

    public void onNewToken(String token) { }

    /**
     * Returns null, where the SDK's service returns its own binder.
     */
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
