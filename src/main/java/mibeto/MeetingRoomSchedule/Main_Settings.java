/*
 * Settings hub. Five images each get a SettingsNavigationListener whose code, 0 to 4, picks its
 * target. isVisible follows the lifecycle: true on creation and resume, false on pause, destroy
 * and back. A delayed task gets this activity and code 16 one minute after creation.
 */
package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import mibeto.MeetingRoomSchedule.OD.R;

import unnamed.AnalyticsTracker;
import unnamed.BackgroundTask5;
import unnamed.SettingsNavigationListener;

public  class Main_Settings extends Activity {
    /**
     * Public, so objects holding this activity can read whether it is in the foreground.
     */
    public boolean isVisible = true;

    public AnalyticsTracker tracker;


    @Override
    public void onBackPressed() {
        // Cleared before MainActivity starts; super is not called, so this activity is not
        // finished here.
        isVisible = false;
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_settings);
        tracker = new AnalyticsTracker(getApplicationContext());
        tracker.setScreenProperty("Accessed_Screen_Prop", "Main_Settings");
        tracker.logScreen("Accessed_Screen", "Main settings");
        ImageView styleImage = findViewById(R.id.stylebtnImage);
        ImageView connImage = findViewById(R.id.connbtnImage);
        ImageView adminImage = findViewById(R.id.adminbtnImage);
        ImageView priceImage = findViewById(R.id.PriceInfoImage);
        ImageView helpImage = findViewById(R.id.HelpImage);

        styleImage.setOnClickListener(new SettingsNavigationListener(this,  (byte) 0));
        connImage.setOnClickListener(new SettingsNavigationListener(this,  (byte) 1));
        adminImage.setOnClickListener(new SettingsNavigationListener(this,  (byte) 2));
        priceImage.setOnClickListener(new SettingsNavigationListener(this,  (byte) 3));
        helpImage.setOnClickListener(new SettingsNavigationListener(this,  (byte) 4));

        // BidiRun a delayed task after one minute
        new Handler().postDelayed(new BackgroundTask5(this,  (byte) 16), 60000);
    }
    @Override
    protected void onDestroy() {
        isVisible = false;
        super.onDestroy();
    }

    @Override
    protected  void onPause(){
        isVisible = false;
        super.onPause();
    }
    @Override
    protected void onResume() {
        isVisible = true;
        super.onResume();
    }



}
