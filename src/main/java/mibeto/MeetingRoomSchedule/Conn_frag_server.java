/*
 * Screen for the server calendar connection. onCreate reads the saved user name, URL, password,
 * four time-zone offsets, the location flag and the language from the "MyPreferenceFile"
 * preferences, and fills the widgets with them. It then picks localized yes/no/ok labels, shows
 * which connection type "Save&Exit" holds, and attaches listener objects. Each listener gets this
 * activity, preferences or a shared editor, and a byte code that picks its action. The widgets and
 * values are public fields, so those listeners can reach them through the activity they hold.
 */
package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;

import unnamed.ActionClickListener;
import unnamed.AnalyticsTracker;
import unnamed.MultiClickListener;
import unnamed.ServerButtonClickListener;
import unnamed.ServerFragmentClickListener;
import unnamed.DisplayOptionToggleListener;
import unnamed.SpinnerSelectionListener;

public class Conn_frag_server extends Activity  {
    public Button  btnSaveServer, btnClrServer, btnexg, btnServer, btnlocal, btnGoogle;
    public EditText etServerUserName, etServerUrl, etServerPasswd;
    public TextView InfoConn;
    public AnalyticsTracker tracker;
    public String timeZoneValue, timeZoneRegularValue, language;
    public String timeZoneStartValue, timeZoneEndValue, ShowLocationFromEventsState;
    public String defaultNoValue = "no";
    public Switch showLocationSwitch;
    public String selectedServer=null, selectedConnection=null, selectedTimeZone=null;
    public Spinner spinnerRegularTimeZone, spinnerTimeZone, spinnerTimeZoneStart, spinnerTimeZoneEnd;
    /**
     * English literals used until onCreate replaces them. They stay as these literals only when
     * multi-language is purchased and the saved language matches none of the branches below.
     */
    public String noLabel="No", yesLabel="Yes", okLabel="Ok";
    /**
     * Self-reference, set in onCreate before any listener is built; it is null until then.
     */
    public Conn_frag_server cnserver;

    @Override
    public void onBackPressed() {
        // super is not called, so the system's default finish does not run; Main_Settings is
        // started on top of this screen.
        startActivity(new Intent(Conn_frag_server.this, Main_Settings.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conn_frag_server);
        cnserver = this;
        btnSaveServer = (Button)findViewById(R.id.btnSaveServer);
        btnClrServer = (Button)findViewById(R.id.btnClrServer);
        etServerUserName = (EditText) findViewById(R.id.etServerUsername);
        etServerUrl = (EditText) findViewById(R.id.etServerUrl);
        etServerPasswd = (EditText) findViewById(R.id.etServerPasswd);
        // Masks the password as it is shown; the image button below is handed the password toggle
        // job.
        etServerPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ImageButton  aBtnShowHidePassword = (ImageButton)findViewById(R.id.btn_show_password);
        // The check lets a layout without the show/hide button load without a
        // NullPointerException.
        if(aBtnShowHidePassword != null)
            aBtnShowHidePassword.setOnClickListener(new MultiClickListener(cnserver, aBtnShowHidePassword, (byte)8));

        btnexg = (Button) findViewById(R.id.btnexg);
        btnServer = (Button) findViewById(R.id.btnServer);
        btnlocal = (Button) findViewById(R.id.btnlocal);
        // Hidden on every load, yet it still gets a listener further down.
        btnlocal.setVisibility(View.GONE);
        btnGoogle = (Button) findViewById(R.id.btnGoogle);
        InfoConn = (TextView) findViewById(R.id.InfoConn);
        spinnerRegularTimeZone = (Spinner) findViewById(R.id.sptimeZoneRegular);
        spinnerTimeZone = (Spinner) findViewById(R.id.sptimeZone);
        spinnerTimeZoneStart = (Spinner) findViewById(R.id.sptimeZoneStart);
        spinnerTimeZoneEnd = (Spinner) findViewById(R.id.sptimeZoneEnd);
        showLocationSwitch = (Switch) findViewById(R.id.ShowLocationFromEventSwitch);
        // Every handle here uses the same file name and mode 0 (private), so all of them read and
        // write one preference store.
        SharedPreferences pref = getSharedPreferences("MyPreferenceFile", 0);

        SharedPreferences prefs = getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences spref = getSharedPreferences("MyPreferenceFile", 0);
        // This one editor is shared by the four spinner listeners, the location switch and the
        // Exchange button, so their edits land in the same batch.
        SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", 0).edit();
        String emailStr = spref.getString("aap_email", "empty");

        etServerUserName.setText(pref.getString("ServerUser", ""));
        etServerUrl.setText(pref.getString("ServerUrl", ""));
        etServerPasswd.setText(pref.getString("ServerPwd", ""));
        // "+00:00" is used when nothing was saved; it must match a spinner entry text for the
        // selection below to find it.
        timeZoneRegularValue = pref.getString("timeZoneRegularValueServer", "+00:00");
        timeZoneValue = pref.getString("timeZoneValue", "+00:00");

        timeZoneStartValue = spref.getString("timeZoneStartValue", "+00:00");
        timeZoneEndValue = spref.getString("timeZoneEndValue", "+00:00");
        // Stored as text, not boolean; the default "true" makes the switch start on for a fresh
        // install.
        ShowLocationFromEventsState = spref.getString("ShowLocationFromEventsState", "true");
        language = pref.getString("language", "English");

        tracker = new AnalyticsTracker(getApplicationContext());
        tracker.setScreenProperty("Accessed_Screen_Prop", "Server_Connection");
        tracker.logScreen("Accessed_Screen", "Server connection");

        // Any value other than "true" (ignoring case) falls to the else branch and the default
        // resource labels. For example, if nothing was purchased and language is "Deutsch", the
        // labels still come from R.string.NO, YES and OK.
        if("true".equalsIgnoreCase(spref.getString("MultiLanguagePurchased", "false"))){
            if(language.equalsIgnoreCase("English")){
                noLabel = getString(R.string.NO);
                yesLabel = getString(R.string.YES);
                okLabel = getString(R.string.OK);
            }
            else if(language.equalsIgnoreCase("T\u00fcrk\u00e7e")){
                noLabel = getString(R.string.NO_tr);
                yesLabel = getString(R.string.YES_tr);
                okLabel = getString(R.string.OK_tr);
            }
            else if(language.equalsIgnoreCase("Deutsch")){
                noLabel = getString(R.string.NO_de);
                yesLabel = getString(R.string.YES_de);
                okLabel = getString(R.string.OK_de);
            }
            else if(language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                noLabel = getString(R.string.NO_ru);
                yesLabel = getString(R.string.YES_ru);
                okLabel = getString(R.string.OK_ru);
            }
            else if(language.equalsIgnoreCase("Dansk")){
                noLabel = getString(R.string.NO_da);
                yesLabel = getString(R.string.YES_da);
                okLabel = getString(R.string.OK_da);
            }
            else if(language.equalsIgnoreCase("Fran\u00e7ais")){
                noLabel = getString(R.string.NO_fr);
                yesLabel = getString(R.string.YES_fr);
                okLabel = getString(R.string.OK_fr);
            }
            else if(language.equalsIgnoreCase("Portugu\u00eas")){
                noLabel = getString(R.string.NO_pr);
                yesLabel = getString(R.string.YES_pr);
                okLabel = getString(R.string.OK_pr);
            }
            else if(language.equalsIgnoreCase("Norsk")){
                noLabel = getString(R.string.NO_no);
                yesLabel = getString(R.string.YES_no);
                okLabel = getString(R.string.OK_no);
            }
            else if(language.equalsIgnoreCase("Espa\u00f1ol")){
                noLabel = getString(R.string.NO_sp);
                yesLabel = getString(R.string.YES_sp);
                okLabel = getString(R.string.OK_sp);
            }
            else if(language.equalsIgnoreCase("Dutch")){
                noLabel = getString(R.string.NO_du);
                yesLabel = getString(R.string.YES_du);
                okLabel = getString(R.string.OK_du);
            }
            else if(language.equalsIgnoreCase("Czech")){
                noLabel = getString(R.string.NO_cz);
                yesLabel = getString(R.string.YES_cz);
                okLabel = getString(R.string.OK_cz);
            }
            else if(language.equalsIgnoreCase("Italiano")){
                noLabel = getString(R.string.NO_it);
                yesLabel = getString(R.string.YES_it);
                okLabel = getString(R.string.OK_it);
            }
        }
        else{
            noLabel = getString(R.string.NO);
            yesLabel = getString(R.string.YES);
            okLabel = getString(R.string.OK);
        }

        // The server button gets its own drawable and the other three share the default one,
        // setting this screen's button apart.
        btnexg.setBackgroundResource(R.drawable.rounded_corner_default);
        btnlocal.setBackgroundResource(R.drawable.rounded_corner_default);
        btnServer.setBackgroundResource(R.drawable.rounded_corner_small);
        btnGoogle.setBackgroundResource(R.drawable.rounded_corner_default);
        // "Save&Exit" holds the saved connection type. Any value other than the four tested here,
        // including the "" default, leaves InfoConn with its layout text.
        if("exchange".equals(pref.getString("Save&Exit", ""))){
            InfoConn.setText(getString(R.string.InfoConn) + " (active connection: Exchange/Microsoft 365)");
        }
        else if("local".equals(pref.getString("Save&Exit", ""))){
            InfoConn.setText(getString(R.string.InfoConn) + " (actvie connection: ICS)");
        }
        else if("server".equals(pref.getString("Save&Exit", ""))){
            InfoConn.setText(getString(R.string.InfoConn) + " (active connection: Server)");
        }
        else if("google".equals(pref.getString("Save&Exit", ""))){
                InfoConn.setText(getString(R.string.InfoConn) + " active connection: Google");
        }

        // Only "false" (any case) turns the switch off; "true", a missing key and any other text
        // turn it on.
        if (!ShowLocationFromEventsState.equalsIgnoreCase("false")) {
            showLocationSwitch.setChecked(true);
        } else {
            showLocationSwitch.setChecked(false);
        }

        // The save listener gets both spref and prefs, which point to the same file, plus code 5.
        btnSaveServer.setOnClickListener(new ActionClickListener(this, spref, prefs, (byte) 5));
        btnClrServer.setOnClickListener(new ServerFragmentClickListener(this,  (byte) 2));

        // The listener is attached before setSelection, so the selection made here may also reach
        // it with the shared editor.
        spinnerRegularTimeZone.setOnItemSelectedListener(new SpinnerSelectionListener(this, editor, (byte) 0));
        // The adapter comes from the layout; the cast needs it to be an ArrayAdapter.
        ArrayAdapter regularZoneArrayAdapter = (ArrayAdapter) spinnerRegularTimeZone.getAdapter();
        // getPosition returns the entry index of the saved text, or -1 when that text is not among
        // the entries.
        int regularzonespinnerPosition = regularZoneArrayAdapter.getPosition(timeZoneRegularValue);
        spinnerRegularTimeZone.setSelection(regularzonespinnerPosition);

        // Same pattern as above for the plain time zone, listener code 1.
        spinnerTimeZone.setOnItemSelectedListener(new SpinnerSelectionListener(this, editor, (byte) 1));
        ArrayAdapter zoneArrayAdapter = (ArrayAdapter) spinnerTimeZone.getAdapter();
        int zonespinnerPosition = zoneArrayAdapter.getPosition(timeZoneValue);
        spinnerTimeZone.setSelection(zonespinnerPosition);

        // Start time zone, listener code 2, restored from timeZoneStartValue.
        spinnerTimeZoneStart.setOnItemSelectedListener(new SpinnerSelectionListener(this, editor, (byte) 2));
        ArrayAdapter zonestartArrayAdapter = (ArrayAdapter) spinnerTimeZoneStart.getAdapter();
        int zonestartspinnerPosition = zonestartArrayAdapter.getPosition(timeZoneStartValue);
        spinnerTimeZoneStart.setSelection(zonestartspinnerPosition);

        // End time zone, listener code 3, restored from timeZoneEndValue.
        spinnerTimeZoneEnd.setOnItemSelectedListener(new SpinnerSelectionListener(this, editor, (byte) 3));
        ArrayAdapter zoneendArrayAdapter = (ArrayAdapter) spinnerTimeZoneEnd.getAdapter();
        int zoneendspinnerPosition = zoneendArrayAdapter.getPosition(timeZoneEndValue);
        spinnerTimeZoneEnd.setSelection(zoneendspinnerPosition);

        showLocationSwitch.setOnCheckedChangeListener(new DisplayOptionToggleListener(cnserver, editor, (byte) 5));

        // The Exchange button shares the same editor; the server button's listener gets only a
        // code and no activity reference.
        btnexg.setOnClickListener(new MultiClickListener(cnserver, editor, (byte) 7));
        btnServer.setOnClickListener(new ServerButtonClickListener((byte) 2));
        btnlocal.setOnClickListener(new ServerFragmentClickListener(this, (byte) 0));
        btnGoogle.setOnClickListener(new ServerFragmentClickListener(this, (byte) 1));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved on pause; only the log line is written.
        Log.d("onpause", " called");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("onDestroy", " called");
    }
}
