/*
 * On a click, stops the given countdown, re-enables the activity's book icon, cancels the exchange
 * booking callback and reopens the time picker with that callback. The two kinds differ only in
 * the ActionDispatcher code they pass along: 5 for kind 0 and 8 otherwise.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class TimerCancelClickListener implements View.OnClickListener {
   public final byte kind;
   public final MainActivity activity;
   public final CountDownTimer timer;
   public final SharedPreferences preferences;

   @Override
   public void onClick(View view) {
      byte kind = this.kind;
      MainActivity activity = this.activity;
      CountDownTimer timer = this.timer;
      switch(kind) {
      case 0:
         // Cancelling first stops the running countdown from ever reaching its onFinish after the
         // picker opens.
         timer.cancel();
         activity.bookIcon.setEnabled(true);
         activity.exchangeBookingCallback.cancel();
         activity.showTimePicker(activity.exchangeBookingCallback, new ActionDispatcher(this, (byte)5));
         break;
      default:
         timer.cancel();
         activity.bookIcon.setEnabled(true);
         activity.exchangeBookingCallback.cancel();
         activity.showTimePicker(activity.exchangeBookingCallback, new ActionDispatcher(this, (byte)8));
      }
   }

   public TimerCancelClickListener(MainActivity activity, CountDownTimer timer, SharedPreferences preferences, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.timer = timer;
      this.preferences = preferences;
   }
}
