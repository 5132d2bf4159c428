/*
 * Mode 0 owns a RoomBookingTask2 whose target is the MainActivity and whose extra is a one-slot
 * boolean flag; a set flag swallows one change, and later changes interrupt a live booking timer
 * thread and restart the background task. Any other mode owns a RoomView: each change restarts its
 * dialog countdown and counts the attendees, warning when there are too many.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.MainActivity;

/** Reacts to finished text edits; the mode selects the booking or the attendee field handling. */
public final class SearchTextWatcher implements TextWatcher {

  public final byte mode;
  public final Object owner;

  public SearchTextWatcher(Object owner, byte mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Empty body
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Empty body
    switch (this.mode) {
      default:
        {
          return;
        }
    }
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    switch (this.mode) {
      case 0:
        {
          RoomBookingTask2 roomBookingTask2 = (RoomBookingTask2) this.owner;
          MainActivity mainActivity = (MainActivity) roomBookingTask2.target;
          boolean[] mixedData = (boolean[]) roomBookingTask2.extra;
          // A true flag swallows exactly one change and is reset, so the next change is handled
          // normally.
          if (mixedData[0]) mixedData[0] = false;
          else {
            // startBackgroundTask runs whenever the thread object exists, alive or not; only a
            // live thread is interrupted first.
            if (mainActivity.timerThreadBookRoom != null) {
              if (mainActivity.timerThreadBookRoom.isAlive()) {
                mainActivity.timerThreadBookRoom.interrupt();
                String string3 = "countDownTimerBookRoom";
                String string4 = "timerThreadBookRoom.interrupt after text changed 26085: ";
                Log.d(string3, string4);
              }
              mainActivity.startBackgroundTask();
            }
          }
          return;
        }
      default:
        {
          RoomView roomView = (RoomView) this.owner;
          // The previous countdown is cancelled so that only one is pending, and every edit starts
          // it again.
          if (roomView.dialogTimer != null) {
            roomView.dialogTimer.cancel();
          }
          // MultiCaseCountDownTimer receives this watcher and case 11; the value start() returns
          // is stored so the next edit can cancel it.
          roomView.dialogTimer = new MultiCaseCountDownTimer(this, (byte) 11).start();
          try {
            String emailString = roomView.attendeesField.getText().toString();
            String emailDelimiter = ", ";
            // Splits on exactly ", ": "a@x, b@y" gives 2 entries, "a@x,b@y" gives 1, and empty
            // text still gives one empty entry.
            String[] emailCounter = emailString.split(emailDelimiter);
            if (emailCounter != null) {
              int emailLength = emailCounter.length;
              // The warning fires at 12 or more entries; 11 are accepted silently.
              if (emailLength > 11) {
                Context applicationContext = roomView.getApplicationContext();
                // 1 is Toast.LENGTH_LONG.
                int duration = 1;
                Toast toastReference = Toast.makeText(applicationContext, roomView.inviteeLimitMessage, duration);
                // GRAVITY_BOTTOM = 80
                int xOffset = 0;
                // Raises the toast 100 pixels above the bottom edge.
                int yOffset = 100;
                toastReference.setGravity(80, xOffset, yOffset);
                toastReference.show();
                String string3 = "defaultAtten: ";
                String string4 = "";
                string4 = string4 + emailLength;
                String string5 = "emailCounter 26611: ";
                string5 = string5 + string4;
                Log.d(string3, string5);
              }
            }
          } catch (Exception ex) {
            // Errors while counting are only logged; the countdown has already been restarted
            // above.
            StringBuilder string0 = AppHelpers.printAndWrap(ex, "exp 26614: ");
            RoomScheduleHelpers.logExceptionBuilder(ex, string0, "defaultAtten: ");
          }
          break;
        }
    }
  }
}
