/*
 * Background thread that opens an AppAuth AuthorizationService for the activity, asks the
 * activity's auth state for fresh tokens, and disposes of the service afterwards. The callback is
 * a CalendarAuthAction built from this thread, and it can read the public activity and editor
 * fields.
 */
package unnamed;

import android.content.SharedPreferences;

import net.openid.appauth.AuthorizationService;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Gets a fresh Google access token for the room screen's calendar (refreshing it with the stored
 * refresh token when it has expired); {@link CalendarAuthAction} then stores it in editor and
 * rebuilds the calendar client.
 */
public class TokenRefreshThread extends Thread {
    public final MainActivity activity;
    public final SharedPreferences.Editor editor;

    public TokenRefreshThread(MainActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void run() {
        // The service is created on this thread, not on the UI thread, so the token request does
        // not block the UI.
        AuthorizationService service = new AuthorizationService(activity);
        try {
            activity.authState.performActionWithFreshTokens(service, new CalendarAuthAction(this));
        } finally {
            // finally releases the service even when the call throws.
            service.dispose();
        }
    }
}
