/*
 * Success callback for a Firebase Storage file download. It saves the downloaded background
 * image's path in shared preferences and sets its own completion flag. It calls
 * Admin_Settings.onDownloadsFinished only when two other flags are already set. The three
 * one-element arrays act as boolean cells that this listener shares with whoever created them.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import mibeto.MeetingRoomSchedule.Admin_Settings;

import java.io.File;

public final class ImageDownloadListener implements OnSuccessListener {
   public final Admin_Settings settings;
   public final SharedPreferences.Editor editor;
   public final File imageFile;
   public final boolean[] successFlags;
   public final boolean[] readyFlags;
   public final boolean[] checkedFlags;

   public ImageDownloadListener(Admin_Settings settings, SharedPreferences.Editor editor, File imageFile, boolean[] successFlags, boolean[] readyFlags, boolean[] checkedFlags) {
      this.settings = settings;
      this.editor = editor;
      this.imageFile = imageFile;
      this.successFlags = successFlags;
      this.readyFlags = readyFlags;
      this.checkedFlags = checkedFlags;
   }

   public final void onSuccess(Object snapshot) {
      FileDownloadTask.TaskSnapshot snap = (FileDownloadTask.TaskSnapshot)snapshot;
      // The path is the file's string form followed by a fixed image name.
      String filePath = this.imageFile + "/Background_Image.png";
      SharedPreferences.Editor editor = this.editor;
      editor.putString("filepath", filePath);
      // apply queues the write in the background and does not report failure.
      editor.apply();
      Log.d("StorageReference", "done");
      this.successFlags[0] = true;
      // The settings callback runs here only if both other flags are already true at this moment.
      if (this.readyFlags[0] && this.checkedFlags[0]) {
         this.settings.onDownloadsFinished();
      }
   }

}
