/*
 * Lets the user link a room display to a Google Calendar and choose which calendar and time zone
 * it uses. onCreate reads saved settings from the shared "MyPreferenceFile", rebuilds the calendar
 * spinner from two stored list strings, builds the GoogleAccountCredential from SCOPES, and hands
 * every button and spinner to listener classes tagged with small byte codes. connectGoogle then
 * takes one of two routes. With Play Services usable and a network up, it asks for the contacts
 * permission and opens the account chooser (request 1000). Otherwise it starts a browser OAuth2
 * code flow through AppAuth (request 1004). onActivityResult finishes each route, so onCreate must
 * run first to set credential and the activity field that both routes read.
 */
package mibeto.MeetingRoomSchedule;

import android.view.View;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.ExponentialBackOff;

import mibeto.MeetingRoomSchedule.OD.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import unnamed.ActionClickListener;
import unnamed.ActiveTabClickListener;
import unnamed.BaseActivity;
import unnamed.ConnSpinnerListener;
import unnamed.GoogleConnClickListener;
import unnamed.GoogleConnRunnable;
import unnamed.LocaleHelper;
import unnamed.PreferenceToggleListener;
import unnamed.AuthTokenCallback;
import unnamed.CalendarLoadTask;
import unnamed.AnalyticsTracker;
import unnamed.MultiClickListener;
import unnamed.UiErrorRunnable;

/**
 * Settings activity that also receives EasyPermissions callbacks, so the permission prompt started
 * by chooseAccount can report back to it.
 */
public class Conn_frag_google extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Built in onCreate from SCOPES, with exponential back-off between retries; it has no account
     * until the chooser result under request 1000 sets one.
     */
    public GoogleAccountCredential credential;
    public Spinner calendarSpinner, timeZoneSpinner;
    public String selectedCalendarID;
    /**
     * Calendar ids in the same order as the names shown in calendarSpinner, so spinner position i
     * maps to entry i here when both stored strings split into the same count.
     */
    public final ArrayList calendarIdList = new ArrayList();
    /**
     * Static, so it is shared by every instance and rewritten on each onCreate before credential
     * is built from it.
     */
    public static String[] SCOPES;
    public com.google.api.services.calendar.Calendar calendarService = null;
    public String calendarNames;
    public String calendarIds;
    public Switch shiftTabBookingsSwitch;
    public ProgressDialog progressDialog;
    public TextView usernameText, infoText;
    public Button saveButton, clearButton, selectCalendarButton, exchangeButton, localButton, serverButton, googleButton;
    public SignInButton googleAccountButton;
    public ImageView helpImage;
    public AnalyticsTracker analytics;
    /**
     * English literals used until onCreate replaces them; they stay as these literals when
     * MultiLanguagePurchased is true but the saved language matches none of the names checked.
     */
    public String userName, selectedCalendar, timeZoneValue, language, noLabel = "No", yesLabel = "Yes", okLabel = "Ok";

   /**
    * Self reference assigned in onCreate; chooseAccount and isPlayServicesAvailable pass it as the
    * context, so they depend on onCreate having run.
    */
   public Conn_frag_google activity;

    public Conn_frag_google() {
        new ArrayList();
        return;
    }

    /**
     * EasyPermissions reruns this method once GET_ACCOUNTS is granted under code 1003, because
     * onRequestPermissionsResult forwards results to it. With the permission already held, it
     * opens the credential's account chooser, whose pick returns under request 1000.
     */
    @AfterPermissionGranted(1003)
    private void chooseAccount() {
        if (EasyPermissions.hasPermissions(this.activity, "android.permission.GET_ACCOUNTS")) {
            this.startActivityForResult(this.credential.newChooseAccountIntent(), 1000);
        } else {
            EasyPermissions.requestPermissions(this, "This app needs to access your Google account (via Contacts).", 1003, "android.permission.GET_ACCOUNTS");
        }

    }

    /**
     * The super call comes first so the base context exists when LocaleHelper.onAttach is handed
     * this activity.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocaleHelper.onAttach(this);
    }

    /**
     * Chooses the sign-in route. When isPlayServicesAvailable is false, it builds an AppAuth
     * authorization request; when true, it checks connectivity and, if online, goes through
     * chooseAccount. Example: Play Services reporting success but googlePlayServicesCorrupted set
     * to "true" makes isPlayServicesAvailable false, so the browser route is used even on a device
     * that has Play Services.
     */
    public final void connectGoogle() {
        if (!isPlayServicesAvailable()) {
            if (Toggle.e) {
                // When Toggle.e is set, a GoogleConnRunnable with code 0 is posted to the UI
                // thread before the browser flow starts.
                runOnUiThread(new GoogleConnRunnable(this, (byte) 0));
            }

            // Configure OAuth2 with google
            AuthorizationServiceConfiguration serviceConfiguration = new AuthorizationServiceConfiguration(
                    Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"), // auth endpoint
                    Uri.parse("https://oauth2.googleapis.com/token") // token endpoint
            );

            // The client id and the redirect URI are both kept in string resources as Base64 text
            // and decoded with default flags into the plain values AppAuth needs, so those
            // resources must stay Base64-encoded.
            String clientId = new String (Base64.decode(this.getString(R.string.GoogleCalendarClientID).getBytes(), Base64.DEFAULT)); // Client ID for Android apps
            Uri redirectUri = Uri.parse(new String (Base64.decode(this.getString(R.string.GoogleCalendarRedirectUri).getBytes(), Base64.DEFAULT))); // Redirect URI for Android apps
            // The "code" response type asks for an authorization code, which is exchanged for
            // tokens later in onActivityResult under request 1004 rather than here.
            AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(
                    serviceConfiguration,
                    clientId,
                    "code",
                    redirectUri
            );
            // Only the full calendar scope is requested on this route, independent of the SCOPES
            // array used by the credential route.
            builder.setScopes("https://www.googleapis.com/auth/calendar");
            AuthorizationRequest request = builder.build();

            // The returned intent opens the authorization page, and its redirect comes back to
            // onActivityResult with request code 1004.
            AuthorizationService authorizationService = new AuthorizationService(this);
            Intent authIntent = authorizationService.getAuthorizationRequestIntent(request);
            startActivityForResult(authIntent, 1004);
        } else {
            ConnectivityManager cm =
                    (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when no network is active, so the null test must
            // come before isConnected.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();

            if (isConnected) {
                if (Toggle.e) {
                    runOnUiThread(new GoogleConnRunnable(this, (byte) 1));
                }

                this.chooseAccount();
            } else {
                // Offline users only see this toast; connectGoogle has to be triggered again once
                // a network is available.
                Toast.makeText(this, this.getString(R.string.ConnInternetFail), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * True only when GoogleApiAvailability returns 0, its success code, and the
     * googlePlayServicesCorrupted flag in MyPreferenceFile is not "true" in any letter case; a
     * missing flag defaults to "false". Example: status 0 with the flag set to "TRUE" gives false,
     * so connectGoogle takes the AppAuth route.
     */
    public final boolean isPlayServicesAvailable() {
        SharedPreferences devicePrefs = this.getSharedPreferences("MyPreferenceFile", 0);
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.activity) == 0 && !devicePrefs.getString("googlePlayServicesCorrupted", "false").equalsIgnoreCase("true");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case matches a request code passed to startActivityForResult: 1000 comes from
        // chooseAccount and 1004 from the AppAuth flow, while 1001 and 1002 rerun connectGoogle
        // once their activity succeeds.
        switch(requestCode) {
            case 1000:
                // -1 is Activity.RESULT_OK; a cancelled chooser, or a result without extras,
                // leaves everything unchanged.
                if (resultCode == -1 && data != null && data.getExtras() != null) {
                    // "authAccount" is the standard AccountManager key for the chosen account
                    // name.
                    String accountName = data.getStringExtra("authAccount");
                    if (accountName != null) {
                        if (Toggle.e) {
                            this.runOnUiThread(new UiErrorRunnable(this, accountName, (byte) 8, false));
                        }

                        // getPreferences(0) is this activity's own private preference file. It is
                        // separate from MyPreferenceFile, which is where onCreate reads
                        // GoogleUser.
                        SharedPreferences.Editor settings = this.getPreferences(0).edit();
                        settings.putString("accountName", accountName);
                        this.userName = accountName;
                        settings.apply();
                        // The credential must carry the account before CalendarLoadTask is
                        // constructed, since the task receives this same credential object.
                        this.credential.setSelectedAccountName(accountName);

                        // Both checked exceptions can only come from constructing the task. They
                        // are logged, the load is skipped, and the user gets no message.
                        try {
                            (new CalendarLoadTask(this, this.credential, null, this)).execute(new Void[0]);
                        } catch (GeneralSecurityException e) {
                            Log.d("gCalendar ", "line 1513: " + e.toString());
                            e.printStackTrace();
                        } catch (IOException e) {
                            Log.d("gCalendar ", "line 1516: " + e.toString());
                            e.printStackTrace();
                        }
                    } else if (Toggle.e) {
                        // With Toggle.e set, a missing account name posts GoogleConnRunnable code
                        // 3 instead of saving anything.
                        this.runOnUiThread(new GoogleConnRunnable(this, (byte) 3));
                    }
                }
                break;
            case 1001:
                // On success the whole connectGoogle decision runs again; any other result is
                // ignored.
                if (resultCode == -1) {
                    if (Toggle.e) {
                        this.runOnUiThread(new GoogleConnRunnable(this, (byte) 4));
                    }

                    this.connectGoogle();
                }
                break;
            case 1002:
                // Unlike 1001, a result other than OK here shows the ConnGoogleToast5 message.
                if (resultCode == -1) {
                    if (Toggle.e) {
                        this.runOnUiThread(new GoogleConnRunnable(this, (byte) 2));
                    }

                    this.connectGoogle();
                } else {
                    Toast.makeText(this, this.getString(R.string.ConnGoogleToast5), Toast.LENGTH_LONG).show();
                }
                break;
            case 1004:
                Log.d("AppAuthSample", "APP_AUTH_CODE_FOR_ACTIVITY_RESULT" + data.toString());
                // fromIntent yields a response on success and an exception on failure. Both go
                // into a new AuthState, which is then handed to AuthTokenCallback.
                AuthorizationResponse resp = AuthorizationResponse.fromIntent(data);
                AuthorizationException authError = AuthorizationException.fromIntent(data);
                AuthState authState = new AuthState(resp, authError);
                // Only a non-null response leads to a token request; when authorization failed,
                // nothing further happens in this method.
                if (resp != null) {
                    Log.d("AppAuthSample", "Handled Authorization Response");
                    AuthorizationService service = new AuthorizationService(this);
                    // createTokenExchangeRequest turns the returned authorization code into a
                    // token request. AuthTokenCallback receives the outcome along with the
                    // authorization error and state.
                    service.performTokenRequest(resp.createTokenExchangeRequest(), new AuthTokenCallback(this, authError, authState));
                }
        }
    }

    /**
     * Opens Main_Settings instead of the default back behaviour. Because super is not called, this
     * activity is not finished and stays on the back stack.
     */
    @Override
    public final void onBackPressed() {
        this.startActivity(new Intent(this, Main_Settings.class));
    }

    /**
     * Builds the screen from saved settings in order: scopes and credential, username, switch
     * state, dialog labels for the saved language, the calendar spinner, the active-connection
     * text, the time-zone selection, and finally all listeners. The listeners receive the shared
     * preference handles and the single editor e.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_conn_frag_google_calendar);
        this.activity = this;
        // Toggle.c picks one or two scopes, and Toggle.d, checked afterwards, overrides that
        // choice. Example: c false and d true first gives the read-only plus full pair, then
        // resets SCOPES to the full scope only.
        if (Toggle.c) {
            SCOPES = new String[]{"https://www.googleapis.com/auth/calendar"};
        } else {
            SCOPES = new String[]{"https://www.googleapis.com/auth/calendar.readonly", "https://www.googleapis.com/auth/calendar"};
        }

        if (Toggle.d) {
            SCOPES = new String[]{"https://www.googleapis.com/auth/calendar"};
        }

        this.saveButton = (Button)this.findViewById(R.id.btnSaveGoogle);
        this.clearButton = (Button)this.findViewById(R.id.btnClrGoogle);
        this.googleAccountButton = (SignInButton)this.findViewById(R.id.btnSelectGoogleAccount);
        this.selectCalendarButton = (Button)this.findViewById(R.id.btnSelectCalendar);
        this.calendarSpinner = (Spinner)this.findViewById(R.id.GoogleCalendarSpinner);
        this.shiftTabBookingsSwitch = (Switch)this.findViewById(R.id.shiftTabBookings_Switch);
        this.helpImage = (ImageView)this.findViewById(R.id.HelpImage);
        this.usernameText = (TextView)this.findViewById(R.id.etGoogleUsername);
        this.exchangeButton = (Button)this.findViewById(R.id.btnexg);
        this.serverButton = (Button)this.findViewById(R.id.btnServer);
        this.localButton = (Button)this.findViewById(R.id.btnlocal);
        this.googleButton = (Button)this.findViewById(R.id.btnGoogle);
        this.timeZoneSpinner = (Spinner)this.findViewById(R.id.sptimeZone);
        this.infoText = (TextView)this.findViewById(R.id.InfoConn);
        // All four handles and the editor e point at the same MyPreferenceFile, so a write through
        // e is seen by every other handle.
        SharedPreferences aasPrefs = this.getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences devicePrefs = this.getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences einstellungenPrefs = this.getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor e = this.getSharedPreferences("MyPreferenceFile", 0).edit();
        einstellungenPrefs.getString("aap_email", "empty");
        this.userName = aasPrefs.getString("GoogleUser", "");
        this.selectedCalendar = aasPrefs.getString("SelectedCalendar", "");
        this.timeZoneValue = aasPrefs.getString("timeZoneValueGoogle", "+00:00");
        this.language = aasPrefs.getString("language", "English");
        this.usernameText.setText(this.userName);
        // Must follow the SCOPES assignment above, because Arrays.asList wraps whichever array is
        // current at this moment.
        this.credential = GoogleAccountCredential.usingOAuth2(this.activity, Arrays.asList(SCOPES)).setBackOff(new ExponentialBackOff());
        // Only the stored text "false" in any letter case, or a missing key, leaves the switch
        // off; any other value turns it on.
        if (aasPrefs.getString("shiftTabBookingsState", "false").equalsIgnoreCase("false")) {
            this.shiftTabBookingsSwitch.setChecked(false);
        } else {
            this.shiftTabBookingsSwitch.setChecked(true);
        }

        // Labels follow the saved language only when MultiLanguagePurchased is "true"
        // (case-insensitive); otherwise the default resource strings are used whatever language is
        // saved.
        if ("true".equalsIgnoreCase(einstellungenPrefs.getString("MultiLanguagePurchased", "false"))) {
            if (this.language.equalsIgnoreCase("English")) {
                this.noLabel = this.getString(R.string.NO);
                this.yesLabel = this.getString(R.string.YES);
                this.okLabel = this.getString(R.string.OK);
            } else if (this.language.equalsIgnoreCase("T\u00fcrk\u00e7e")) {
                this.noLabel = this.getString(R.string.NO_tr);
                this.yesLabel = this.getString(R.string.YES_tr);
                this.okLabel = this.getString(R.string.OK_tr);
            } else if (this.language.equalsIgnoreCase("Deutsch")) {
                this.noLabel = this.getString(R.string.NO_de);
                this.yesLabel = this.getString(R.string.YES_de);
                this.okLabel = this.getString(R.string.OK_de);
            } else if (this.language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
                this.noLabel = this.getString(R.string.NO_ru);
                this.yesLabel = this.getString(R.string.YES_ru);
                this.okLabel = this.getString(R.string.OK_ru);
            } else if (this.language.equalsIgnoreCase("Dansk")) {
                this.noLabel = this.getString(R.string.NO_da);
                this.yesLabel = this.getString(R.string.YES_da);
                this.okLabel = this.getString(R.string.OK_da);
            } else if (this.language.equalsIgnoreCase("Fran\u00e7ais")) {
                this.noLabel = this.getString(R.string.NO_fr);
                this.yesLabel = this.getString(R.string.YES_fr);
                this.okLabel = this.getString(R.string.OK_fr);
            } else if (this.language.equalsIgnoreCase("Portugu\u00eas")) {
                this.noLabel = this.getString(R.string.NO_pr);
                this.yesLabel = this.getString(R.string.YES_pr);
                this.okLabel = this.getString(R.string.OK_pr);
            } else if (this.language.equalsIgnoreCase("Norsk")) {
                this.noLabel = this.getString(R.string.NO_no);
                this.yesLabel = this.getString(R.string.YES_no);
                this.okLabel = this.getString(R.string.OK_no);
            } else if (this.language.equalsIgnoreCase("Espa\u00f1ol")) {
                this.noLabel = this.getString(R.string.NO_sp);
                this.yesLabel = this.getString(R.string.YES_sp);
                this.okLabel = this.getString(R.string.OK_sp);
            } else if (this.language.equalsIgnoreCase("Dutch")) {
                this.noLabel = this.getString(R.string.NO_du);
                this.yesLabel = this.getString(R.string.YES_du);
                this.okLabel = this.getString(R.string.OK_du);
            } else if (this.language.equalsIgnoreCase("Czech")) {
                this.noLabel = this.getString(R.string.NO_cz);
                this.yesLabel = this.getString(R.string.YES_cz);
                this.okLabel = this.getString(R.string.OK_cz);
            } else if (this.language.equalsIgnoreCase("Italiano")) {
                this.noLabel = this.getString(R.string.NO_it);
                this.yesLabel = this.getString(R.string.YES_it);
                this.okLabel = this.getString(R.string.OK_it);
            }
        } else {
            this.noLabel = this.getString(R.string.NO);
            this.yesLabel = this.getString(R.string.YES);
            this.okLabel = this.getString(R.string.OK);
        }

        this.localButton.setVisibility(View.GONE);
        // Both lists are stored as text such as "[Room A, Room B]". The brackets are removed and
        // the rest is split on ", ", giving {"Room A", "Room B"}. Only the ids string decides
        // whether the stored lists are used at all.
        this.calendarNames = aasPrefs.getString("calendarArray", "");
        this.calendarIds = aasPrefs.getString("calendarIdsArray", "");
        if (!"".equalsIgnoreCase(this.calendarIds)) {
            this.calendarNames = this.calendarNames.replace("[", "");
            this.calendarNames = this.calendarNames.replace("]", "");
            String[] calNamesArray = this.calendarNames.split(", ");
            this.calendarIds = this.calendarIds.replace("[", "");
            this.calendarIds = this.calendarIds.replace("]", "");
            String[] calIdsArray = this.calendarIds.split(", ");
            Log.d("calendarArray", " calendar names : " + this.calendarNames);
            Log.d("calendarArray", " calendar ids : " + this.calendarIds);
            // Records the parsed sizes and strings under the dumpFile keys of MyPreferenceFile.
            e.putString("dumpFileGooCalendarNamesSizeAfter", String.valueOf(calNamesArray.length));
            e.putString("dumpFileGooCalendarNameStringAfter", String.valueOf(this.calendarNames));
            e.putString("dumpFileGooCalendarIDsSizeAfter", String.valueOf(calIdsArray.length));
            e.putString("dumpFileGooCalendarIDsStringAfter", String.valueOf(this.calendarIds));
            e.apply();
            System.out.println(this.calendarNames);
            ArrayList<String> calendarTempList = new ArrayList();

            int i;
            for(i = 0; i < calNamesArray.length; ++i) {
                calendarTempList.add(calNamesArray[i]);
            }

            // Appends to the final field, which starts empty for each new activity instance, so
            // ids from earlier instances are not carried over.
            for(i = 0; i < calIdsArray.length; ++i) {
                this.calendarIdList.add(calIdsArray[i]);
            }

            ArrayAdapter<String> calenderChooserAdapter = new ArrayAdapter(this, R.layout.spinner_item, calendarTempList);
            this.calendarSpinner.setAdapter(calenderChooserAdapter);
            // The lookup of the saved calendar name in the rebuilt list is skipped when no
            // calendar has been saved.
            if (!"".equalsIgnoreCase(this.selectedCalendar)) {
                int indexSelectedCalendar = calenderChooserAdapter.getPosition(this.selectedCalendar);
                this.calendarSpinner.setSelection(indexSelectedCalendar);
            }
        } else {
            // With no stored ids, the spinner shows the single placeholder "Select resource" and
            // calendarIdList stays empty, so no position maps to an id.
            ArrayList<String> calendarTempList = new ArrayList();
            calendarTempList.add("Select resource");
            ArrayAdapter<String> calenderChooserAdapter = new ArrayAdapter(this, R.layout.spinner_item, calendarTempList);
            this.calendarSpinner.setAdapter(calenderChooserAdapter);
        }

        this.analytics = new AnalyticsTracker(this.getApplicationContext());
        this.analytics.setUserProperty("Accessed_Screen_Prop", "Google_Connection");
        this.analytics.logEvent("Accessed_Screen", "Google connection");

        // The small rounded drawable marks the Google tab as the current one; the other tabs get
        // the default drawable.
        this.exchangeButton.setBackgroundResource(R.drawable.rounded_corner_default);
        this.localButton.setBackgroundResource(R.drawable.rounded_corner_default);
        this.serverButton.setBackgroundResource(R.drawable.rounded_corner_default);
        this.googleButton.setBackgroundResource(R.drawable.rounded_corner_small);
        // Save&Exit names the connection saved last. When it is empty or unknown, the InfoConn
        // text from the layout stays as it is.
        if ("exchange".equals(aasPrefs.getString("Save&Exit", ""))) {
            this.infoText.setText(this.getString(R.string.InfoConn) + " (active connection: Exchange/Microsoft 365)");
        } else if ("local".equals(aasPrefs.getString("Save&Exit", ""))) {
            this.infoText.setText(this.getString(R.string.InfoConn) + " (actvie connection: ICS)");
        } else if ("server".equals(aasPrefs.getString("Save&Exit", ""))) {
            this.infoText.setText(this.getString(R.string.InfoConn) + " (active connection: Server)");
        } else if ("google".equals(aasPrefs.getString("Save&Exit", ""))) {
            this.infoText.setText(this.getString(R.string.InfoConn) + " active connection: Google");
        }

        // The listener is attached before the saved zone is selected. The adapter is the one the
        // layout gave the spinner, and getPosition looks up the stored text, such as the default
        // "+00:00", in it.
        this.timeZoneSpinner.setOnItemSelectedListener(new ConnSpinnerListener(this, e, (byte) 0));
        ArrayAdapter myAdap2 = (ArrayAdapter)this.timeZoneSpinner.getAdapter();
        int spinnerPosition = myAdap2.getPosition(this.timeZoneValue);
        this.timeZoneSpinner.setSelection(spinnerPosition);
        this.saveButton.setOnClickListener(new ActionClickListener(this, einstellungenPrefs, devicePrefs, (byte)3));
        this.clearButton.setOnClickListener(new GoogleConnClickListener(this, (byte) 1));
        // Looks up the same view as googleAccountButton; color scheme 0 is
        // SignInButton.COLOR_DARK.
        SignInButton googleSignInButton = (SignInButton)this.findViewById(R.id.btnSelectGoogleAccount);
        googleSignInButton.setColorScheme(0);
        this.googleAccountButton.setOnClickListener(new GoogleConnClickListener(this, (byte) 2));
        this.selectCalendarButton.setOnClickListener(new GoogleConnClickListener(this, (byte) 3));
        this.calendarSpinner.setOnItemSelectedListener(new ConnSpinnerListener(this, e, (byte) 1));
        this.exchangeButton.setOnClickListener(new MultiClickListener(this, e, (byte)5));
        this.serverButton.setOnClickListener(new GoogleConnClickListener(this, (byte) 4));
        this.localButton.setOnClickListener(new GoogleConnClickListener(this, (byte) 5));
        this.googleButton.setOnClickListener(new ActiveTabClickListener((byte)0));
        this.shiftTabBookingsSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(devicePrefs, (byte)2));
        this.helpImage.setOnClickListener(new GoogleConnClickListener(this, (byte) 0));
        GoogleSignInOptions gso = (new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)).requestEmail().build();
        GoogleSignIn.getClient(this, gso);
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> list) {
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> list) {
    }

    /**
     * Forwarding to EasyPermissions is what lets it call the callbacks above and rerun methods
     * annotated with the matching request code.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
