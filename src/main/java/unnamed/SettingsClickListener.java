/*
 * Handles clicks on the settings screen with one listener type whose behaviour is chosen by the
 * byte given at construction. Two codes open a time picker, but only once a purchase flag in the
 * screen's preferences allows it. One code validates the form, saves it to those preferences and
 * moves to the help screen, and every other code opens the room preview. All state that is read or
 * written lives on the Settings instance passed in.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import mibeto.FlightBoard.RoomPreview;
import mibeto.FlightBoard.Settings;
import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.PriceInfo;

import java.util.Calendar;
import java.util.regex.Pattern;

public final class SettingsClickListener implements View.OnClickListener {
  public final byte action;
  /**
   * Screen whose preferences, editor and input views every branch reads or writes.
   */
  public final Settings settings;

  public SettingsClickListener(Settings settings, byte action) {
    this.action = action;
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    byte action = this.action;
    Settings settings = this.settings;

    // 0 and 1 open the time pickers (purchase required), 2 saves the settings, anything else opens the preview
    switch (action) {
      case 0:
        // Only a stored value equal to "false" in any case, or a missing key, sends the user to
        // PriceInfo; any other text, such as "true" or "yes", counts as purchased.
        if (settings.prefs.getString("FlightBoardPurchased", "false").equalsIgnoreCase("false")) {
          settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
        } else {
          Calendar now = Calendar.getInstance();
          now.get(Calendar.SECOND);
          // The picker is given the current hour and minute, and an ActionDispatcher tagged 29 as
          // its callback object.
          com.wdullaer.materialdatetimepicker.time.e tpd = com.wdullaer.materialdatetimepicker.time.e.n(new ActionDispatcher(this, (byte) 29),
              now.get(Calendar.HOUR_OF_DAY),
              now.get(Calendar.MINUTE),
              true);
          tpd.v();
          com.wdullaer.materialdatetimepicker.time.g tp = new com.wdullaer.materialdatetimepicker.time.g(18, 30, 0);
          com.wdullaer.materialdatetimepicker.time.g selection = tp;
          tpd.E = tpd.p(selection, null);
          tpd.b0 = false;
          tpd.q(Color.parseColor("#FF17375E"));
          tpd.show(settings.getSupportFragmentManager(), "Time Picker");
        }
        break;

      case 1:
        if (settings.prefs.getString("FlightBoardPurchased", "false").equalsIgnoreCase("false")) {
          settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
        } else {
          Calendar now = Calendar.getInstance();
          now.get(Calendar.SECOND);
          // The only difference from case 0 is the callback object, a TaggedWrapper tagged 0, so
          // times picked here reach a different handler than those picked in case 0.
          com.wdullaer.materialdatetimepicker.time.e tpd2 = com.wdullaer.materialdatetimepicker.time.e.n(new TaggedWrapper(this, (byte) 0),
              now.get(Calendar.HOUR_OF_DAY),
              now.get(Calendar.MINUTE),
              true);
          tpd2.v();
          com.wdullaer.materialdatetimepicker.time.g tp2 = new com.wdullaer.materialdatetimepicker.time.g(18, 30, 0);
          com.wdullaer.materialdatetimepicker.time.g selection = tp2;
          tpd2.E = tpd2.p(selection, null);
          tpd2.b0 = false;
          tpd2.q(Color.parseColor("#FF17375E"));
          tpd2.show(settings.getSupportFragmentManager(), "Time Picker");
        }
        break;

      case 2:
        // Checks run in order and stop at the first failure: empty fields, password mismatch, time
        // format, closing-time range, and finally closing after opening.
        if (!(settings.emailField.getText().length() > 0
            && settings.passwordField.getText().length() > 0
            && settings.rePasswordField.getText().length() > 0
            && settings.closingTimeView.getText().length() > 0
            && settings.openingTimeView.getText().length() > 0)) {
          Toast.makeText(settings.getApplicationContext(), "Please fill in all fields", Toast.LENGTH_SHORT).show();
        } else if (!settings.passwordField.getText().toString().equals(settings.rePasswordField.getText().toString())) {
          Toast.makeText(settings.getApplicationContext(), "Passwords do not match", Toast.LENGTH_SHORT).show();
        } else if (!Pattern.compile("^\\d{2}:\\d{2}$").matcher(settings.closingTimeView.getText().toString()).matches()
            || !Pattern.compile("^\\d{2}:\\d{2}$").matcher(settings.openingTimeView.getText().toString()).matches()) {
          Toast.makeText(settings.getApplicationContext(), "Wrong time format given. Please give 24h date format e.g. 18:00", Toast.LENGTH_SHORT).show();
        } else {
          String[] hoursFromText_close = settings.closingTimeView.getText().toString().split(":");
          int hoursFromText_closeHours = Integer.parseInt(hoursFromText_close[0]);
          int hoursFromText_closeMins = Integer.parseInt(hoursFromText_close[1]);
          String[] hourFromString_open = settings.openingTimeView.getText().toString().split(":");
          int hourFromString_openHours = Integer.parseInt(hourFromString_open[0]);
          Integer.parseInt(hourFromString_open[1]);
          if (hoursFromText_closeHours > 24 || hoursFromText_closeMins > 60) {
            Toast.makeText(settings.getApplicationContext(), "Wrong time format given. Please give 24h date format e.g. 18:00", Toast.LENGTH_SHORT).show();
          } else if (hoursFromText_closeHours <= hourFromString_openHours) {
            Toast.makeText(settings.getApplicationContext(), "Closing hour should be greater than opening hour", Toast.LENGTH_SHORT).show();
          } else {
            // Every value is staged on the editor and written by the single commit below,
            // including both password fields and the colour and font-size fields as decimal text.
            settings.prefsEditor.putString("aap_email", settings.emailField.getText().toString());
            settings.prefsEditor.putString("flightBoardGroupPwd", settings.passwordField.getText().toString());
            settings.prefsEditor.putString("FlightBoardRePassword", settings.rePasswordField.getText().toString());
            settings.prefsEditor.putString("flightBoardOfficeOpenHour", settings.openingTimeView.getText().toString());
            settings.prefsEditor.putString("flightBoardOfficeCloseHour", settings.closingTimeView.getText().toString());
            settings.prefsEditor.putString("flightBoardFontColor", String.valueOf(settings.fontColor));
            settings.prefsEditor.putString("flightBoardBackgroundColor", String.valueOf(settings.backgroundColor));
            settings.prefsEditor.putString("flightBoardTableLinesColor", String.valueOf(settings.tableLinesColor));
            settings.prefsEditor.putString("flightBoardFontSize", String.valueOf(settings.fontSizeValue));
            // commit writes synchronously, so the values are stored before the help screen starts.
            settings.prefsEditor.commit();
            Toast.makeText(settings.getApplicationContext(), "Settings updated", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(settings, Help.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            settings.startActivity(intent);
            // finish removes this form from the back stack once Help has been started.
            settings.finish();
          }
        }
        break;

      default:
        // The preview opens without checking the purchase flag.
        settings.startActivity(new Intent(settings.getApplicationContext(), RoomPreview.class));
        break;
    }
  }
}
