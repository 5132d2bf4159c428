/*
 * Countdown timer whose phase byte sets both its length and what happens at the end: phase 0
 * dismisses the loading dialog, phase 1 dismisses the progress dialog and reloads settings, and
 * any other phase relaunches the room screen by finishing it and starting its own intent. Only
 * phase 0 changes text on each tick.
 */
package unnamed;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import mibeto.FlightBoard.RoomView;

public final class RoomTimer
  extends CountDownTimer
{
  public final byte phase;
  public final RoomView room;
  
  /**
   * Phase 1 runs 10 s, phase 2 runs 3 s and any other phase 20 s, each ticking every 1000 ms.
   */
  public RoomTimer(RoomView paramRoomView, byte paramByte)
  {
    // countdown length depends on the phase
    super(paramByte == 1 ? 10000L : (paramByte == 2 ? 3000L : 20000L), 1000L);
    phase = paramByte;
    room = paramRoomView;
  }
  
  private final void tickStart(long paramLong) {}
  
  private final void tickEnd(long paramLong) {}
  
  @Override
  public final void onFinish()
  {
    byte b = phase;
    RoomView localRoomView = room;
    switch (b)
    {
    case 0: 
      try
      {
        LoadingDialog localLoadingDialog = localRoomView.dialog;
        // Dismisses only when a dialog exists and the screen allows dialogs; dialogDismissed is
        // set only in that case.
        if ((localLoadingDialog != null) && (localRoomView.canShowDialog))
        {
          localLoadingDialog.dismiss();
          localRoomView.dialogDismissed = true;
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return;
    case 1: 
      // Unlike phase 0, the flag is set first, whether or not anything is dismissed.
      localRoomView.dialogDismissed = true;
      try
      {
        Dialog localDialog = localRoomView.progressDialog;
        if ((localDialog != null) && (localRoomView.canShowDialog) && (localDialog.isShowing())) {
          localRoomView.progressDialog.dismiss();
        }
        if (localRoomView.canShowDialog) {
          localRoomView.loadSettings();
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return;
    default: 
      // Finishing and then starting getIntent() reopens the same screen with its original intent.
      localRoomView.finish();
      localRoomView.startActivity(localRoomView.getIntent());
      return;
    }
  }
  
  @Override
  public final void onTick(long paramLong)
  {
    if (phase == 0)
    {
      Object[] arrayOfObject = new Object[1];
      RoomView localRoomView = room;
      TextView localTextView = localRoomView.timerView;
      StringBuilder localStringBuilder = new StringBuilder();
      // Passes the label, " 00:", the remaining milliseconds and 1000 to the helper, and the
      // result is written into timerView through a %02d pattern.
      arrayOfObject[0] = ErrorLogger2.appendAndDivide(localStringBuilder, localRoomView.closingInLabel, " 00:", paramLong, 1000L);
      UnnamedHelpers.formatToView("%02d", arrayOfObject, localStringBuilder, localTextView);
      return;
    }
  }
}
