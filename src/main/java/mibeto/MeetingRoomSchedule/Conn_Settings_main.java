/*
 * Shows which calendar connection the "Save&Exit" preference marks as active and opens the screen
 * of each connection. The Exchange button goes through HelpHolder mode 3 with an editor, while the
 * others start their activities directly through open(). Each creation also logs an analytics
 * screen visit and sets the matching user property.
 */
package mibeto.MeetingRoomSchedule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;

import unnamed.AnalyticsTracker;
import unnamed.BaseActivity;
import unnamed.HelpHolder;
import unnamed.LocaleHelper;

/**
 * Connection settings hub, opened from the settings menu: shows which calendar connection is
 * active ("Save&Exit": exchange, google, local or server) and opens the screen of each.
 * Back returns to the settings menu.
 */
public class Conn_Settings_main extends BaseActivity {
    public SharedPreferences prefs;
    public AnalyticsTracker analytics;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached, so LocaleHelper works on this activity.
        LocaleHelper.onAttach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conn_settings_main);
        prefs = getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        String active = prefs.getString("Save&Exit", "");
        // An unknown or empty value gives null, and then no suffix is added. "google" appends "
        // (active connection: Google)" after the resource text.
        String name = "exchange".equals(active) ? "Exchange/Microsoft 365" : "google".equals(active) ? "Google"
                : "local".equals(active) ? "ICS" : "server".equals(active) ? "Server" : null;
        ((TextView) findViewById(R.id.InfoConn)).setText(getString(R.string.InfoConn)
                + (name == null ? "" : " (active connection: " + name + ")"));
        // The Exchange screen is opened the way the other connection screens open it.
        findViewById(R.id.btnexg).setOnClickListener(new HelpHolder(this, prefs.edit(), (byte) 3));
        findViewById(R.id.btnGoogle).setOnClickListener(open(Conn_frag_google.class));
        findViewById(R.id.btnlocal).setOnClickListener(open(Conn_frag_local.class));
        findViewById(R.id.btnServer).setOnClickListener(open(Conn_frag_server.class));
        // A new tracker is made on every creation, with the application context.
        analytics = new AnalyticsTracker(getApplicationContext());
        analytics.setUserProperty("Accessed_Screen_Prop", "Connection_Settings");
        analytics.logEvent("Accessed_Screen", "Connection settings");
    }

    /**
     * Each button gets its own listener that captures its target class; every tap starts a new
     * activity of that class.
     */
    private View.OnClickListener open(final Class screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Conn_Settings_main.this, screen));
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Starts the settings menu without calling super or finish, so this screen stays in the
        // back stack below the menu.
        startActivity(new Intent(this, Main_Settings.class));
    }
}
