package mibeto.MeetingRoomSchedule;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.TokenCompleteListener;

/**
 * Firebase messaging service. Its static flags are shared by the whole process.
 */
public class FirebaseInstanceIdService extends FirebaseMessagingService {

    public static boolean payloadReceived, tokenRefreshed;

    static {
        // Both flags start false when the class loads, before any message or token arrives.
        payloadReceived = false;
        tokenRefreshed = false;
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("channel", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("channel", "Message data payload: " + remoteMessage.getData());
            // Only a data payload sets the flag. Notification-only messages are just logged.
            payloadReceived = true;
            Log.d("channel", "googlePushNotificationReceived: " + payloadReceived);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("channel", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        // Fetches the instance ID again and hands the completed task to TokenCompleteListener.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenCompleteListener());
    }
}
