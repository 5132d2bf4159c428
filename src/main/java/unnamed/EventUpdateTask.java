/*
 * Runnable that waits one second on its own thread, then asks the main activity to update a
 * meeting with the date, service, subject and three flags it captured. The activity's current item
 * id is read only after the wait. The exception passed in is never thrown; it is logged only if
 * the sleep is interrupted.
 */
package unnamed;

import android.util.Log;

import com.syterel.exchange.Service;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.Date;

public final class EventUpdateTask
  implements Runnable
{
  public final MainActivity activity;
  public final Date date;
  public final Exception error;
  public final boolean isCancel;
  public final boolean isNew;
  public final boolean isUpdate;
  public final Service service;
  public final String subject;
  
  public EventUpdateTask(MainActivity paramMainActivity, Date paramDate, Service paramService, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, String paramString, Exception paramException)
  {
    activity = paramMainActivity;
    date = paramDate;
    service = paramService;
    isUpdate = paramBoolean1;
    isNew = paramBoolean2;
    isCancel = paramBoolean3;
    subject = paramString;
    error = paramException;
  }
  
  @Override
  public final void run()
  {
    try
    {
      Log.d("updateingEvent", "wait");
      // Blocks whichever thread runs this task for 1000 ms before the update.
      Thread.sleep(1000L);
      Log.d("updateingEvent", "after wait");
      MainActivity localMainActivity = activity;
      // currentItemId is read here, after the delay, so a change made during the wait is used.
      localMainActivity.updateMeeting(localMainActivity.currentItemId, date, service, isUpdate, isNew, isCancel, subject);
      return;
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("thread");
      // Logs the exception captured at construction, not the interruption, under the
      // "updateingEvent" tag with a "thread" prefix.
      RoomScheduleHelpers.logExceptionBuilder(error, localStringBuilder, "updateingEvent");
    }
  }
}
