/*
 * Third intro screen with register, demo and price-info actions. The register button gets a
 * listener with code 6 in onCreate. On every resume the stored "registrationMethod" and
 * "aap_email" decide whether the screen stays or moves on to MainActivity. PriceInfoDisp and
 * DemoSrvrDisp take a View, the signature used for click handlers named in a layout.
 */
package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;

import unnamed.ActionClickListener;
import unnamed.AnalyticsTracker;
import unnamed.AuthErrorMessages;

public class LogIn3 extends Activity {
    public AnalyticsTracker tracker;
    public Button registerButton;
    public Button demoButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_in_3);

        SharedPreferences pref = getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences spref = getSharedPreferences("MyPreferenceFile", 0);
        ImageView imageView = (ImageView) findViewById(R.id.LogIn3CompanyLogo);
        TextView textPriceInfo = (TextView) findViewById(R.id.LogIn3TextView3);
        tracker = new AnalyticsTracker(getApplicationContext());
        tracker.setScreenProperty("Accessed_Screen_Prop", "Intro_3");
        tracker.logScreen("Accessed_Screen", "Intro 3");

        registerButton = (Button) findViewById(R.id.LogIn3RegBtn);
        demoButton = (Button) findViewById(R.id.LogIn3DemoBtn);
        // Both preference handles point to the same file.
        registerButton.setOnClickListener(new ActionClickListener(LogIn3.this, pref, spref, (byte) 6));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences spref = getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences pref = getSharedPreferences("MyPreferenceFile", 0);
        String method = pref.getString("registrationMethod", "");
        // Registration by activation code returns early; the buttons keep their layout look and no
        // navigation happens.
        if (method.equalsIgnoreCase("activationCode")) {
            return;
        }

        String user = pref.getString("aap_email","");
        // No saved email: the register button gets the filled style with white text and the demo
        // button gets the white-background style.
        if(user.equalsIgnoreCase("")){
            registerButton.setBackgroundResource(R.drawable.rounded_corner);
            registerButton.setTextColor(Color.parseColor("#FFFFFFFF"));
            demoButton.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);
            demoButton.setTextColor(Color.parseColor("#2e7971"));
        }
        else{
            // A saved email forwards to MainActivity on each resume; this activity is not
            // finished.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    public void PriceInfoDisp(View view) {
        Intent intent = new Intent(getApplicationContext(), PriceInfo.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void DemoSrvrDisp(View view){
        Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        String[] arr = MainActivity.CALENDAR_SCOPES;
        SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", 0).edit();
        editor.putString("demoSelected", "true");
        // "exchange" is the value Conn_frag_server reads from "Save&Exit" to label the active
        // connection as Exchange/Microsoft 365.
        editor.putString("Save&Exit", "exchange");
        editor.putString("ConnSetMainActCheck","false");
        // The demo account's user, URL and password come from string resources and are saved under
        // the Exchange keys.
        editor.putString("ExchangeUser", getString(R.string.ConnExchangeUserDemo));
        editor.putString("ExchangeUrl", getString(R.string.ConnExchangeUrlDemo));
        editor.putString("ExchangePwd", getString(R.string.ConnExchangePsswdDemo));
        String str = AuthErrorMessages.connectionLostMessage;
        editor.putString("connectedCalendarType", "Demo");
        // apply() writes to disk in the background, but the in-memory values are already visible
        // to readers of the same file when MainActivity starts.
        editor.apply();
        startActivity(intent1);
    }
}
