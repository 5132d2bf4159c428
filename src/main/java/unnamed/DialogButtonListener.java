/*
 * Handles clicks on dialog buttons in one of two modes, chosen by which constructor built it.
 * Built with a StartScreen, it closes that screen's alert or confirmation dialog and may start the
 * storage-permission flow. Built with the long constructor, it dismisses a LoadingDialog, cancels
 * the pending countdown and opens the add-invitees dialog with an attendee list built from the
 * four strings. In both modes the kind byte picks the branch.
 */
package unnamed;

import android.Manifest;
import android.os.CountDownTimer;
import android.view.View;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.StartScreen;

public final class DialogButtonListener implements View.OnClickListener {
   /**
    * Branch selector; in StartScreen mode 0 and 1 act alike, and in the other mode 2, 3 and any
    * value outside 0 to 3 run the same AttendeeInfoClickListener code.
    */
   public final byte kind;
   /**
    * Its runtime type must match kind (MeetingClickListener for 0, ActionClickListener2 for 1,
    * AttendeeInfoClickListener otherwise), or the cast in onClick throws ClassCastException.
    */
   public final View.OnClickListener listener;
   public final LoadingDialog dialog;
   /**
    * Only slot 0 is read; it may be null, and then no timer is cancelled.
    */
   public final CountDownTimer[] timers;
   /**
    * The four strings are passed in this order to MainActivity.buildAttendeeList to form the
    * attendee text.
    */
   public final String valueA;
   public final String valueB;
   public final String valueC;
   public final String valueD;
   /**
    * Set only through the StartScreen constructor; onClick tests it first, so in that mode the
    * other fields are null and never read.
    */
   public StartScreen screen;

   public DialogButtonListener(View.OnClickListener listener, LoadingDialog dialog, CountDownTimer[] timers, String va, String vb, String vc, String vd, byte kind) {
      this.kind = kind;
      this.listener = listener;
      this.dialog = dialog;
      this.timers = timers;
      this.valueA = va;
      this.valueB = vb;
      this.valueC = vc;
      this.valueD = vd;
   }

   /**
    * The start screen's dialogs when the app is switched to the sideloaded build: 0 and 1 close
    * the download notice, 2 (no) closes the confirmation, 3 (yes) closes it and shows the download
    * notice once the storage permission is granted (asking for it first).
    */
   public DialogButtonListener(StartScreen screen, byte kind) {
      this(null, null, null, null, null, null, null, kind);
      this.screen = screen;
   }

   @Override
   public final void onClick(View view) {
      if (screen != null) {
         if (kind < 2) {
            screen.alertDialog.dismiss();
            return;
         }
         screen.confirmationDialog.dismiss();
         if (kind == 3) {
            // If the permission check equals StartScreen.NONE the download notice shows at once;
            // otherwise only the permission request is made, under apkRequestCode, and no notice
            // is shown here.
            if (screen.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == StartScreen.NONE) {
               screen.showDownloadAlert();
            } else {
               ValueUtils.requestPermissions(screen, screen.apkRequestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
         }
         return;
      }
      byte kind = this.kind;
      String vd = this.valueD;
      String vc = this.valueC;
      String vb = this.valueB;
      String va = this.valueA;
      CountDownTimer[] timers = this.timers;
      LoadingDialog dialog = this.dialog;
      View.OnClickListener listener = this.listener;
      switch (kind) {
         case 0:
            MeetingClickListener clickListener = (MeetingClickListener)listener;
            ExchangeNextMeetingsTask meetingsTask = clickListener.f;
            dialog.dismiss();
            // Stops the countdown so it no longer runs after its dialog is dismissed; an empty
            // slot is skipped.
            if (timers[0] != null) {
               timers[0].cancel();
            }

            String attendees = MainActivity.buildAttendeeList(va, vb, vc, vd);
            // The extra and the meeting id are both taken at the listener's index, so that index
            // must be valid for both extras and meetingIds.
            meetingsTask.activity.showAddInviteesDialog(attendees, clickListener.extras[clickListener.index], (String)meetingsTask.meetingIds.get(clickListener.index));
            break;
         case 1:
            ActivityPresenter meetingData3 = (ActivityPresenter)((ActionClickListener2)listener).host;
            dialog.dismiss();
            if (timers[0] != null) {
               timers[0].cancel();
            }

            // Unlike the other cases, this one always uses the presenter's first extra and first
            // item, with no index.
            meetingData3.activity.showAddInviteesDialog(MainActivity.buildAttendeeList(va, vb, vc, vd), meetingData3.firstExtra, (String)meetingData3.items.get(0));
            break;
         // Cases 2, 3 and default run the same steps.
         case 2:
            AttendeeInfoClickListener infoListener2 = (AttendeeInfoClickListener)listener;
            ActivityPresenter meetingData2 = infoListener2.presenter;
            dialog.dismiss();
            if (timers[0] != null) {
               timers[0].cancel();
            }

            String attendees2 = MainActivity.buildAttendeeList(va, vb, vc, vd);
            meetingData2.activity.showAddInviteesDialog(attendees2, infoListener2.extras[infoListener2.index], (String)meetingData2.items.get(infoListener2.index));
            break;
         case 3:
            AttendeeInfoClickListener infoListener3 = (AttendeeInfoClickListener)listener;
            ActivityPresenter meetingData1 = infoListener3.presenter;
            dialog.dismiss();
            if (timers[0] != null) {
               timers[0].cancel();
            }

            String attendees3 = MainActivity.buildAttendeeList(va, vb, vc, vd);
            meetingData1.activity.showAddInviteesDialog(attendees3, infoListener3.extras[infoListener3.index], (String)meetingData1.items.get(infoListener3.index));
            break;
         default:
            AttendeeInfoClickListener infoListener4 = (AttendeeInfoClickListener)listener;
            ActivityPresenter meetingData4 = infoListener4.presenter;
            dialog.dismiss();
            if (timers[0] != null) {
               timers[0].cancel();
            }

            String attendees4 = MainActivity.buildAttendeeList(va, vb, vc, vd);
            meetingData4.activity.showAddInviteesDialog(attendees4, infoListener4.extras[infoListener4.index], (String)meetingData4.items.get(infoListener4.index));
      }
   }
}
