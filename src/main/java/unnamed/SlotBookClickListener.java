/*
 * Handles clicks for two screens in one listener, with $classId picking the branch. Values 0 to 5
 * serve a grid of slot buttons in a slot chooser run under a countdown timer. The clicked button
 * is disabled, and the row in slotState[0] plus the button's column pick a slot index. The stored
 * start and end times for that index are converted from the parse pattern to the display pattern,
 * then the timer is cancelled and the dialog dismissed before the times reach MainActivity. Any
 * other value checks a connection settings form in one of three modes, then either commits all
 * seven preference keys and opens MainActivity or shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.OD.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SlotBookClickListener implements View.OnClickListener {
  /**
   * Cast to MainActivity in cases 0 to 5 and to Conn_Settings_main in the default branch; every
   * branch uses it as the screen that receives the result.
   */
  public final Activity target;

  /**
   * In cases 0 to 5 the clicked slot Button, whose label is checked before booking. In the default
   * branch the EditText saved as ServerUrl.
   */
  public final TextView view;

  /**
   * In cases 0 to 5 an int[] whose element 0 holds the selected row (1, 2 or 3). In the default
   * branch the EditText saved as ExchangeUrl.
   */
  public final Object slotState;

  /**
   * In cases 0 to 5 the CountDownTimer that is cancelled once a slot is accepted. In the default
   * branch the EditText saved as ServerUser.
   */
  public final Object timer;

  /**
   * In cases 0 to 5 the slot chooser dialog that is dismissed on acceptance. In the default branch
   * the EditText saved as ServerPwd.
   */
  public final KeyEvent.Callback startDate;

  /**
   * In cases 0 to 5 the SharedPreferences read for slot times. In the default branch the EditText
   * holding the local path.
   */
  public final Object preferences;

  /**
   * In cases 0 to 5 the SimpleDateFormat that parses stored slot times. In the default branch the
   * EditText saved as ExchangeUser.
   */
  public final Object parsePatterns;

  /**
   * In cases 0 to 5 the SimpleDateFormat that renders times for display. In the default branch the
   * EditText saved as ExchangePwd.
   */
  public final Object displayPattern;

  // Selects which of the click handlers below is run
  public final byte $classId;

  /**
   * Stores the references without casting. A mismatch between $classId and the runtime types shows
   * up only as a ClassCastException on the first click.
   */
  public SlotBookClickListener(Activity target, TextView view, Object slotState, Object preferences, Object parsePatterns, Object displayPattern, Object timer, KeyEvent.Callback startDate, byte $classId) {
    this.$classId = $classId;
    this.target = target;
    this.view = view;
    this.slotState = slotState;
    this.preferences = preferences;
    this.parsePatterns = parsePatterns;
    this.displayPattern = displayPattern;
    this.timer = timer;
    this.startDate = startDate;
  }

  @Override
  public final void onClick(View p0) {
    // Cases 0 to 2 and 3 to 5 are the first, second and third button columns. The first group
    // passes times to updateBookingSummary and the second to formatTimeRange. Any other id is the
    // settings form.
    switch ($classId) {
      case 0: {
          final mibeto.MeetingRoomSchedule.MainActivity activity = ((mibeto.MeetingRoomSchedule.MainActivity) target);
          final SlotChooserDialog chooseSlotDialog1 = ((ConnectionAlertDialog) startDate);
          final CountDownTimer timerPW = ((CountDownTimer) timer);
          final DateFormat displayFormat = ((SimpleDateFormat) displayPattern);
          final DateFormat dateFormat = ((SimpleDateFormat) parsePatterns);
          final SharedPreferences fPrefs = ((SharedPreferences) preferences);
          final Button refreshButton = ((Button) view);
          // The button is disabled before any check and is not enabled again here. A click that
          // matches no branch below therefore still leaves it disabled.
          refreshButton.setEnabled(false);
          final int[] results = ((int[]) slotState);
          String start;
          String end;
          Date dateObj1, dateObj2;
          // Row 1 in column 1 is skipped when the label reads "No slot available". Every other
          // cell is skipped on "-----".
          if (results[0] == 1 && !refreshButton.getText().toString().equalsIgnoreCase("No slot available")) {
            // The slot index is (row - 1) * 3 + column. Row 1, column 1 gives 1, and the same
            // index is used for the start and end keys.
            start = BookingUtils.readSlotTime(1, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(1, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            // Cancel, dismiss, then hand over. The activity receives the times only after the
            // timer and dialog are shut down.
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.updateBookingSummary(start, end);
          } else if (results[0] == 2 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            // Row 2, column 1: (2 - 1) * 3 + 1 = 4.
            start = BookingUtils.readSlotTime(4, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(4, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.updateBookingSummary(start, end);
          } else if (results[0] == 3 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            // Row 3, column 1: (3 - 1) * 3 + 1 = 7.
            start = BookingUtils.readSlotTime(7, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(7, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.updateBookingSummary(start, end);
          }
          break;
        }
    case 1: {
          final mibeto.MeetingRoomSchedule.MainActivity activity = ((mibeto.MeetingRoomSchedule.MainActivity) target);
          final SlotChooserDialog chooseSlotDialog1 = ((ConnectionAlertDialog) startDate);
          final CountDownTimer timerPW = ((CountDownTimer) timer);
          final DateFormat displayFormat = ((SimpleDateFormat) displayPattern);
          final DateFormat dateFormat = ((SimpleDateFormat) parsePatterns);
          final SharedPreferences fPrefs = ((SharedPreferences) preferences);
          final Button refreshButton = ((Button) view);
          refreshButton.setEnabled(false);
          final int[] results = ((int[]) slotState);
          String start;
          String end;
          Date dateObj1, dateObj2;
          // Column 2 has no "No slot available" check. Only "-----" blocks booking here.
          if (results[0] == 1 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            // Row 1, column 2 gives index 2. Rows 2 and 3 below give 5 and 8.
            start = BookingUtils.readSlotTime(2, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(2, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.updateBookingSummary(start, end);
          } else if (results[0] == 2 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(5, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(5, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.updateBookingSummary(start, end);
          } else if (results[0] == 3 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(8, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(8, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.updateBookingSummary(start, end);
          }
          break;
        }
    case 2: {
          final mibeto.MeetingRoomSchedule.MainActivity activity = ((mibeto.MeetingRoomSchedule.MainActivity) target);
          final SlotChooserDialog chooseSlotDialog1 = ((ConnectionAlertDialog) startDate);
          final CountDownTimer timerPW = ((CountDownTimer) timer);
          final DateFormat displayFormat = ((SimpleDateFormat) displayPattern);
          final DateFormat dateFormat = ((SimpleDateFormat) parsePatterns);
          final SharedPreferences fPrefs = ((SharedPreferences) preferences);
          final Button refreshButton = ((Button) view);
          refreshButton.setEnabled(false);
          final int[] results = ((int[]) slotState);
          String start;
          String end;
          Date dateObj1, dateObj2;
          // Column 3 uses the same checks as column 2.
          if (results[0] == 1 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            // Row 1, column 3 gives index 3. Rows 2 and 3 below give 6 and 9.
            start = BookingUtils.readSlotTime(3, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(3, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.updateBookingSummary(start, end);
          } else if (results[0] == 2 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(6, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(6, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.updateBookingSummary(start, end);
          } else if (results[0] == 3 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(9, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(9, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.updateBookingSummary(start, end);
          }
          break;
        }
    case 3: {
          // Same lookup and checks as case 0, including the "No slot available" test on row 1. The
          // only difference is that the result goes to formatTimeRange.
          final mibeto.MeetingRoomSchedule.MainActivity activity = ((mibeto.MeetingRoomSchedule.MainActivity) target);
          final SlotChooserDialog chooseSlotDialog1 = ((ConnectionAlertDialog) startDate);
          final CountDownTimer timerPW = ((CountDownTimer) timer);
          final DateFormat displayFormat = ((SimpleDateFormat) displayPattern);
          final DateFormat dateFormat = ((SimpleDateFormat) parsePatterns);
          final SharedPreferences fPrefs = ((SharedPreferences) preferences);
          final Button refreshButton = ((Button) view);
          refreshButton.setEnabled(false);
          final int[] results = ((int[]) slotState);
          String start;
          String end;
          Date dateObj1, dateObj2;
          if (results[0] == 1 && !refreshButton.getText().toString().equalsIgnoreCase("No slot available")) {
            // Indices match case 0: rows 1, 2 and 3 give 1, 4 and 7.
            start = BookingUtils.readSlotTime(1, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(1, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            // formatTimeRange receives the display-formatted times, or the raw stored ones if
            // parsing failed.
            activity.formatTimeRange(start, end);
          } else if (results[0] == 2 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(4, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(4, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.formatTimeRange(start, end);
          } else if (results[0] == 3 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(7, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(7, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.formatTimeRange(start, end);
          }
          break;
        }
    case 4: {
          // Mirrors case 1 (indices 2, 5 and 8), delivering to formatTimeRange.
          final mibeto.MeetingRoomSchedule.MainActivity activity = ((mibeto.MeetingRoomSchedule.MainActivity) target);
          final SlotChooserDialog chooseSlotDialog1 = ((ConnectionAlertDialog) startDate);
          final CountDownTimer timerPW = ((CountDownTimer) timer);
          final DateFormat displayFormat = ((SimpleDateFormat) displayPattern);
          final DateFormat dateFormat = ((SimpleDateFormat) parsePatterns);
          final SharedPreferences fPrefs = ((SharedPreferences) preferences);
          final Button refreshButton = ((Button) view);
          refreshButton.setEnabled(false);
          final int[] results = ((int[]) slotState);
          String start;
          String end;
          Date dateObj1, dateObj2;
          if (results[0] == 1 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(2, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(2, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.formatTimeRange(start, end);
          } else if (results[0] == 2 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(5, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(5, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.formatTimeRange(start, end);
          } else if (results[0] == 3 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(8, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(8, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.formatTimeRange(start, end);
          }
          break;
        }
    case 5: {
          // Mirrors case 2 (indices 3, 6 and 9), delivering to formatTimeRange.
          final mibeto.MeetingRoomSchedule.MainActivity activity = ((mibeto.MeetingRoomSchedule.MainActivity) target);
          final SlotChooserDialog chooseSlotDialog1 = ((ConnectionAlertDialog) startDate);
          final CountDownTimer timerPW = ((CountDownTimer) timer);
          final DateFormat displayFormat = ((SimpleDateFormat) displayPattern);
          final DateFormat dateFormat = ((SimpleDateFormat) parsePatterns);
          final SharedPreferences fPrefs = ((SharedPreferences) preferences);
          final Button refreshButton = ((Button) view);
          refreshButton.setEnabled(false);
          final int[] results = ((int[]) slotState);
          String start;
          String end;
          Date dateObj1, dateObj2;
          if (results[0] == 1 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(3, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(3, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.formatTimeRange(start, end);
          } else if (results[0] == 2 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(6, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(6, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.formatTimeRange(start, end);
          } else if (results[0] == 3 && !refreshButton.getText().toString().equalsIgnoreCase("-----")) {
            start = BookingUtils.readSlotTime(9, new StringBuilder("bookRoomOtherTimeMeetStart"), fPrefs, "");
            end = BookingUtils.readSlotTime(9, new StringBuilder("bookRoomOtherTimeMeetEnd"), fPrefs, "");
            try {
              dateObj1 = dateFormat.parse(start);
              dateObj2 = dateFormat.parse(end);
              start = displayFormat.format(dateObj1);
              end = displayFormat.format(dateObj2);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            timerPW.cancel();
            chooseSlotDialog1.dismiss();
            activity.formatTimeRange(start, end);
          }
          break;
        }
      default: {
          // Maps the shared fields to form inputs. edit26 is the server password, edit27 the
          // server user, edit28 the Exchange password and edit29 the Exchange user. The server
          // user and password take part in no check below and are saved as typed.
          EditText edit26 = ((EditText) startDate);
          EditText edit27 = ((EditText) timer);
          EditText edit28 = ((EditText) displayPattern);
          EditText edit29 = ((EditText) parsePatterns);
          final mibeto.MeetingRoomSchedule.Conn_Settings_main connSettings = ((mibeto.MeetingRoomSchedule.Conn_Settings_main) target);
          // Values are saved to the private "MyPreferenceFile" store, read through the settings
          // activity's context.
          SharedPreferences prefs = connSettings.getSharedPreferences("MyPreferenceFile", android.content.Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = prefs.edit();
          // All seven keys are blanked in the editor before any validation. Only an accepted entry
          // commits it, so a rejected entry keeps the previous stored values.
          editor.putString("ExchangeUser", "");
          editor.putString("ExchangeUrl", "");
          editor.putString("ExchangePwd", "");
          editor.putString("ServerUser", "");
          editor.putString("ServerUrl", "");
          editor.putString("ServerPwd", "");
          editor.putString("LocalPath", "");
          // edit30 is the server URL, edit29new the Exchange URL and edit26new the local path.
          // These three, together with the Exchange user and password, decide which mode applies.
          EditText edit30 = ((EditText) view);
          // These prints log only true or false for each field being empty, not the text itself.
          System.out.println("Server URL :  " + edit30.getText().toString().equalsIgnoreCase(""));
          EditText edit29new = ((EditText) slotState);
          System.out.println("Exchange URL :  " + edit29new.getText().toString().equalsIgnoreCase(""));
          EditText edit26new = ((EditText) preferences);
          System.out.println("Local Address :  " + edit26new.getText().toString().equalsIgnoreCase(""));
          // Server mode: local path and all Exchange fields are empty
          if (edit26new.getText().toString().equalsIgnoreCase("") && Util.textEqualsIgnoreCase(edit29new, "") && Util.textEqualsIgnoreCase(edit29, "") && Util.textEqualsIgnoreCase(edit28, "")) {
            System.out.println("I am inside URL : " + edit30.getText().toString());
            // If all five deciding fields are empty, the code lands here with an empty URL and
            // shows ConnSettingsToast1. The local and Exchange branches below are never reached
            // with every field blank.
            if (!edit30.getText().toString().equalsIgnoreCase("")) {
              // All seven keys are written in every accepted branch, so each mode also overwrites
              // the other modes' keys. Here the Exchange keys and LocalPath are stored empty,
              // because they were checked to be empty.
              editor.putString("ExchangeUser", edit29.getText().toString());
              editor.putString("ExchangeUrl", edit29new.getText().toString());
              editor.putString("ExchangePwd", edit28.getText().toString());
              editor.putString("ServerUser", edit27.getText().toString());
              editor.putString("ServerUrl", edit30.getText().toString());
              editor.putString("ServerPwd", edit26.getText().toString());
              editor.putString("LocalPath", edit26new.getText().toString());
              // commit writes synchronously, so the stored values are in place before MainActivity
              // starts. The settings activity is not finished here.
              editor.commit();
              // Built from the application context and started from the settings activity.
              Intent loading = new Intent(connSettings.getApplicationContext(), mibeto.MeetingRoomSchedule.MainActivity.class);
              connSettings.startActivity(loading);
            } else {
              Context context = connSettings.getApplicationContext();
              CharSequence text = connSettings.getString(R.string.ConnSettingsToast1);
              int duration = Toast.LENGTH_LONG;
              Toast toast = Toast.makeText(context, text, duration);
              toast.show();
            }
          } else if (Util.textEqualsIgnoreCase(edit30, "") && Util.textEqualsIgnoreCase(edit29new, "") && Util.textEqualsIgnoreCase(edit29, "") && Util.textEqualsIgnoreCase(edit28, "")) {
            // Local mode: server URL and all Exchange fields are empty
            File startFolder = new File(edit26new.getText().toString());
            // This branch is only reached with a non-empty local path, because an empty path with
            // empty Exchange fields is caught by the server branch. Only the path's existence on
            // the file system is checked.
            boolean localPresent = startFolder.exists();
            System.out.println("I am inside Local Address : " + edit26new.getText().toString());
            if (localPresent) {
              editor.putString("ExchangeUser", edit29.getText().toString());
              editor.putString("ExchangeUrl", edit29new.getText().toString());
              editor.putString("ExchangePwd", edit28.getText().toString());
              editor.putString("ServerUser", edit27.getText().toString());
              editor.putString("ServerUrl", edit30.getText().toString());
              editor.putString("ServerPwd", edit26.getText().toString());
              editor.putString("LocalPath", edit26new.getText().toString());
              // Stores the local path, with the server URL and Exchange keys stored empty.
              editor.commit();
              Intent loading = new Intent(connSettings.getApplicationContext(), mibeto.MeetingRoomSchedule.MainActivity.class);
              connSettings.startActivity(loading);
            } else {
              Context context = connSettings.getApplicationContext();
              // Shown when the local path does not exist; nothing is committed.
              CharSequence text = connSettings.getString(R.string.ConnSettingsToast2);
              int duration = Toast.LENGTH_LONG;
              Toast toast = Toast.makeText(context, text, duration);
              toast.show();
            }
          } else if (Util.textEqualsIgnoreCase(edit26new, "") && Util.textEqualsIgnoreCase(edit30, "")) {
            // Exchange mode: URL, user and password must all be filled in
            boolean exchangeComplete = !Util.textEqualsIgnoreCase(edit29new, "") && !Util.textEqualsIgnoreCase(edit29, "") && !Util.textEqualsIgnoreCase(edit28, "");
            // The Exchange password is not included in this log line.
            System.out.println("I am inside Exchange : \n " + edit29new.getText().toString() + " \n " + edit29.getText().toString());
            if (exchangeComplete) {
              editor.putString("ExchangeUser", edit29.getText().toString());
              editor.putString("ExchangeUrl", edit29new.getText().toString());
              editor.putString("ExchangePwd", edit28.getText().toString());
              editor.putString("ServerUser", edit27.getText().toString());
              editor.putString("ServerUrl", edit30.getText().toString());
              editor.putString("ServerPwd", edit26.getText().toString());
              editor.putString("LocalPath", edit26new.getText().toString());
              // Stores the Exchange values, with ServerUrl and LocalPath stored empty.
              editor.commit();
              Intent loading = new Intent(connSettings.getApplicationContext(), mibeto.MeetingRoomSchedule.MainActivity.class);
              connSettings.startActivity(loading);
            } else {
              Context context = connSettings.getApplicationContext();
              CharSequence text = connSettings.getString(R.string.ConnSettingsToast3);
              int duration = Toast.LENGTH_LONG;
              Toast toast = Toast.makeText(context, text, duration);
              toast.show();
            }
          } else {
            // Reached when both the server URL and local path are filled in, or when any Exchange
            // field is filled in alongside either of them. For example, a server URL plus an
            // Exchange user lands here and nothing is saved.
            Context context = connSettings.getApplicationContext();
            CharSequence text = connSettings.getString(R.string.ConnSettingsToast4);
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
          }
        }
    }
  }
}
