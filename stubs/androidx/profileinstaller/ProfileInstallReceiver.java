// Stand-in for androidx.profileinstaller.ProfileInstallReceiver (AndroidX ProfileInstaller), which
// no registry serves. Baseline profiles need the platform's ART service; the project's code answers.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives profile-install requests; the project's dispatcher sets the result code. */
public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * This does nothing, unlike the library's receiver, which acts on the broadcast and sets a
     * result code.
     */
    @Override
    public void onReceive(Context context, Intent intent) { }
}
