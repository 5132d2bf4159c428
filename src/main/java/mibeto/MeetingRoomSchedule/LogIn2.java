/*
 * Second intro screen. It loads its layout, logs a screen view through AnalyticsTracker and gives
 * its button a click listener with code 3.
 */
package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;

import unnamed.AnalyticsTracker;
import unnamed.EditorClickListener;

public class LogIn2 extends Activity {
    public AnalyticsTracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_in_2);

        TextView textView2 = (TextView) findViewById(R.id.LogIn2TextView13);
        SharedPreferences pref = getSharedPreferences("MyPreferenceFile", 0);
        tracker = new AnalyticsTracker(getApplicationContext());
        tracker.setScreenProperty("Accessed_Screen_Prop", "Intro_2");
        tracker.logScreen("Accessed_Screen", "Intro 2");
        Button button = (Button) findViewById(R.id.LogIn2Button);

        // Screen diagonal in inches; the result is not used
        DisplayMetrics dm = new DisplayMetrics();
        // For example, 1080×1920 pixels at 320 dpi gives 3.375 and 6.0 inches, a diagonal of about
        // 6.88.
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixel = dm.widthPixels;
        int heightPixel = dm.heightPixels;
        double wi = (double) widthPixel / (double) dm.xdpi;
        double hi = (double) heightPixel / (double) dm.ydpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenInches =  Math.sqrt(x+y);

        // The listener gets this activity and code 3, which picks its action.
        button.setOnClickListener(new EditorClickListener(this, (byte) 3));
    }
}
