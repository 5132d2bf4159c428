/*
 * Broadcast receiver that, on receipt, records installUpdateOD as true and asks the owning
 * BackgroundTask's activity to show the install dialog for file. It then unregisters itself
 * through the task's prefs object, cast to Context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;

public final class UpdateDownloadReceiver extends BroadcastReceiver {
    public final BackgroundTask owner;
    public final SharedPreferences.Editor editor;
    public final File file;

    public UpdateDownloadReceiver(BackgroundTask backgroundTask, SharedPreferences.Editor editor, File file) {
        this.owner = backgroundTask;
        this.editor = editor;
        this.file = file;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences.Editor editor = this.editor;
        BackgroundTask backgroundTask = this.owner;
        Log.d("odupdate", "downloaded");
        // Any exception in these steps is logged under the odupdate tag and swallowed. If the
        // exception happens before unregisterReceiver, the receiver stays registered.
        try {
            editor.putBoolean("installUpdateOD", true);
            // apply writes asynchronously, so the flag may not be on disk yet when the dialog
            // appears.
            editor.apply();
            Log.d("odupdate", "alertDialogKioskPasswordUpdateOD : null");
            backgroundTask.activity.showUpdateInstallDialog(this.file);
            ((Context) backgroundTask.prefs).unregisterReceiver(this);
        } catch (Exception e) {
            RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder("downloaded Exception : "), "odupdate");
        }
    }
}
