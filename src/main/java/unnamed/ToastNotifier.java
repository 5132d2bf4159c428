/*
 * Runnable acting on the meeting activity that, by its kind byte, shows a connection-lost toast,
 * shows one of several fixed diagnostic toasts, or clears the screen's text fields. Kinds 0, 1 and
 * any unlisted value behave alike; 2 to 5 and 7 to 9 each show one message; 6 clears text. Every
 * toast is shown only while the activity reports it is not finishing.
 */
package unnamed;

import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.Toggle;

public final class ToastNotifier
  implements Runnable
{
  public final byte kind;
  public final ActivityPresenter owner;
  
  public ToastNotifier(ActivityPresenter paramActivityPresenter, Exception paramException)
  {
    // The exception is not stored; this constructor always selects kind 0.
    kind = 0;
    owner = paramActivityPresenter;
  }
  
  public ToastNotifier(ActivityPresenter paramActivityPresenter, byte paramByte)
  {
    kind = paramByte;
    owner = paramActivityPresenter;
  }
  
  @Override
  public final void run()
  {
    byte b = kind;
    ActivityPresenter localActivityPresenter = owner;
    MainActivity localMainActivity;
    Toast localToast;
    String[] arrayOfString;
    boolean bool;
    switch (b)
    {
    default: 
      localMainActivity = localActivityPresenter.activity;
      // The toast appears only after more than three errors, so a count of 3 shows nothing and 4
      // shows it.
      if (localMainActivity.errorCount > 3)
      {
        localToast = Toast.makeText(localMainActivity, AuthErrorMessages.connectionLostMessage, Toast.LENGTH_LONG);
        // Gravity 80 is Gravity.BOTTOM; the toast sits 100 pixels above the bottom edge with no
        // horizontal shift.
        localToast.setGravity(80, 0, 100);
        // The toast is built either way, but showing is skipped once the activity is finishing.
        if (localMainActivity.isNotFinishing()) {
          localToast.show();
        }
      }
      return;
    case 9: 
      localMainActivity = localActivityPresenter.activity;
      arrayOfString = MainActivity.CALENDAR_SCOPES;
      if (localMainActivity.isNotFinishing())
      {
        // Fixed diagnostic text shown as a long toast.
        Toast.makeText(localMainActivity, "exc curr_meet_data_room  21670", Toast.LENGTH_LONG).show();
        return;
      }
      return;
    case 8: 
      localMainActivity = localActivityPresenter.activity;
      arrayOfString = MainActivity.CALENDAR_SCOPES;
      if (localMainActivity.isNotFinishing())
      {
        Toast.makeText(localMainActivity, "current event 21201", Toast.LENGTH_LONG).show();
        return;
      }
      return;
    case 7: 
      localMainActivity = localActivityPresenter.activity;
      arrayOfString = MainActivity.CALENDAR_SCOPES;
      if (localMainActivity.isNotFinishing())
      {
        Toast.makeText(localMainActivity, "currently available 21156", Toast.LENGTH_LONG).show();
        return;
      }
      return;
    case 6: 
      localMainActivity = localActivityPresenter.activity;
      // Empties the current and next labels, the bottom bar, the next-meeting text and the header;
      // no finishing check is made for this kind.
      localMainActivity.currentLabelText.setText("");
      localMainActivity.nextLabelText.setText("");
      localMainActivity.bottomBar.setText("");
      localMainActivity.nextMeetingText.setText("");
      localMainActivity.topHeaderView.setText("");
      return;
    case 5: 
      localMainActivity = localActivityPresenter.activity;
      arrayOfString = MainActivity.CALENDAR_SCOPES;
      if (localMainActivity.isNotFinishing())
      {
        Toast.makeText(localMainActivity, "display current meetings ", Toast.LENGTH_LONG).show();
        return;
      }
      return;
    case 4: 
      localMainActivity = localActivityPresenter.activity;
      arrayOfString = MainActivity.CALENDAR_SCOPES;
      if (localMainActivity.isNotFinishing())
      {
        // Appends the presenter's roomData in its string form.
        Toast.makeText(localMainActivity, "exchange curr_meet_data_room " + localActivityPresenter.roomData, Toast.LENGTH_LONG).show();
        return;
      }
      return;
    case 3: 
      localMainActivity = localActivityPresenter.activity;
      arrayOfString = MainActivity.CALENDAR_SCOPES;
      if (localMainActivity.isNotFinishing())
      {
        // Same pattern, appending meetingData.
        Toast.makeText(localMainActivity, "exchange curr_meet_data " + localActivityPresenter.meetingData, Toast.LENGTH_LONG).show();
        return;
      }
      return;
    case 2: 
      localMainActivity = localActivityPresenter.activity;
      arrayOfString = MainActivity.CALENDAR_SCOPES;
      if (localMainActivity.isNotFinishing())
      {
        Toast.makeText(localMainActivity, "exchange curr meeting 21342", Toast.LENGTH_LONG).show();
        return;
      }
      return;
    case 1: 
      localMainActivity = localActivityPresenter.activity;
      // Same threshold, placement and finishing check as the default branch.
      if (localMainActivity.errorCount > 3)
      {
        localToast = Toast.makeText(localMainActivity, AuthErrorMessages.connectionLostMessage, Toast.LENGTH_LONG);
        localToast.setGravity(80, 0, 100);
        if (localMainActivity.isNotFinishing()) {
          localToast.show();
        }
      }
      return;
    case 0: 
      bool = Toggle.sideLoadEnabled;
      localMainActivity = localActivityPresenter.activity;
      // Same threshold, placement and finishing check as the default branch.
      if (localMainActivity.errorCount > 3) {
        localToast = Toast.makeText(localMainActivity, AuthErrorMessages.connectionLostMessage, Toast.LENGTH_LONG);
        localToast.setGravity(80, 0, 100);
        if (localMainActivity.isNotFinishing()) {
          localToast.show();
        }
      }
      return;
    }
  }
}
