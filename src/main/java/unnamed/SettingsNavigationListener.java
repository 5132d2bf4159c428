/*
 * Click listener that opens a settings screen from Main_Settings, chosen by the kind byte: 0
 * Style_Settings, 1 Conn_Settings_main, 2 Admin_Settings, 3 PriceInfo, and any other value Help.
 * Each branch builds an explicit Intent from the application context and starts it through the
 * Main_Settings activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_Settings_main;
import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.Main_Settings;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Style_Settings;

public final class SettingsNavigationListener implements View.OnClickListener {
    public final byte kind;
    public final Main_Settings settings;

    public SettingsNavigationListener(Main_Settings settings, byte type) {
        this.kind = type;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Main_Settings main = settings;
                // The application context only supplies the package for the explicit Intent;
                // because the launch goes through the activity itself, no new-task flag is needed.
                Context context = main.getApplicationContext();
                Intent intent = new Intent(context, Style_Settings.class);
                main.startActivity(intent);
                return;
            }
            case 1: {
                Main_Settings main = settings;
                Context context = main.getApplicationContext();
                Intent intent = new Intent(context, Conn_Settings_main.class);
                main.startActivity(intent);
                return;
            }
            case 2: {
                Main_Settings main = settings;
                Context context = main.getApplicationContext();
                Intent intent = new Intent(context, Admin_Settings.class);
                main.startActivity(intent);
                return;
            }
            case 3: {
                Main_Settings main = settings;
                Context context = main.getApplicationContext();
                Intent intent = new Intent(context, PriceInfo.class);
                main.startActivity(intent);
                return;
            }
            // Catches every byte outside 0 to 3, negatives included, so an unexpected kind still
            // opens Help.
            default: {
                Main_Settings main = settings;
                Context context = main.getApplicationContext();
                Intent intent = new Intent(context, Help.class);
                main.startActivity(intent);
                return;
            }
        }
    }
}
