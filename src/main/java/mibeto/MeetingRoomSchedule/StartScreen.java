/*
 * Launch screen that gates entry to the app. onCreate stores the app version and sets the
 * Crashlytics user id, then takes one of four paths. Offline with no stored cloud auth URL, it
 * shows a toast and stops. If the filter is not bypassed and Play services are unusable, it shows
 * an OD download dialog. If the EULA has not been accepted, it shows the EULA to accept. Otherwise
 * it starts a ScreenActionThread, chosen by whether a login is stored. Permission results lead to
 * either downloadOdForCode or showDownloadAlert, which are the two download entry points.
 */
package mibeto.MeetingRoomSchedule;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.util.WeakHashMap;

import unnamed.InitStatus;
import unnamed.ViewTags;
import unnamed.MeetingRoomConfigActivity;
import unnamed.AlertParams;
import unnamed.BaseActivity;
import unnamed.LocaleHelper;
import unnamed.AlertDialogBuilder;
import unnamed.AlertDialog;
import unnamed.ErrorReporter;
import unnamed.LicenseChecker;
import unnamed.ValueUtils;
import unnamed.ScreenActionThread;
import unnamed.DialogButtonListener;
import unnamed.ObjectHolder;
import unnamed.ExitButtonListener;
import unnamed.AuthErrorMessages;
import unnamed.NetworkReceiver;
import unnamed.DialogThread;
import unnamed.FirebaseDataListener;
import unnamed.BackPressCallback;
import unnamed.ViewCompatHelper;
import unnamed.RoomScheduleHelpers;
import unnamed.BackgroundTask5;
import unnamed.MultiClickListener;

public class StartScreen extends BaseActivity {
    /**
     * Assigned when the YES/NO download confirmation is shown in onCreate; stays null on every
     * other path.
     */
    public AlertDialog confirmationDialog = null;
    /**
     * Holds the most recent alert from onCreate or showDownloadAlert; each new alert replaces the
     * reference.
     */
    public AlertDialog alertDialog = null;
    /**
     * Equals PackageManager.PERMISSION_GRANTED (0), so comparing a grant result or
     * checkSelfPermission to NONE tests for "granted".
     */
    public static final int NONE = 0;
    /**
     * The two request codes let onRequestPermissionsResult tell a storage request apart from an
     * APK request.
     */
    public final short storageRequestCode = 1234;
    public final short apkRequestCode = 1111;
    /**
     * Final, so every downloadOdForCode call from the permission handler passes this same value.
     */
    public final String deviceCode = "";
    /**
     * Only onPause touches this here, where it is unregistered.
     */
    public NetworkReceiver receiver;
    /**
     * Created by downloadOdForCode; nothing in this class dismisses it.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the locale is applied to the attached context.
        LocaleHelper.applyLocale(this);
    }

    /**
     * Shows a cancelable progress dialog, then runs a one-shot Firebase query for the matching
     * record and leaves the result to FirebaseDataListener in mode 2. The ObjectHolder passes this
     * activity, a preferences editor and the fireBase instance to that listener.
     */
    public final void downloadOdForCode(String inputCode) {
        SharedPreferences sp = getSharedPreferences(MainActivity.appPrefsName, MODE_PRIVATE);
        SharedPreferences.Editor edit1 = sp.edit();
        // Show ProgressDialog
        SpannableString spannableMessage = new SpannableString(getString(R.string.AdminSettingsMessage29));
        // The span covers the whole message, from 0 to length, so all of the text is drawn at 1.5
        // times normal size.
        spannableMessage.setSpan(new RelativeSizeSpan(1.5f), 0, spannableMessage.length(), 0); // 1.5 times the default size

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(spannableMessage);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        fireBase fB = new fireBase();
        ObjectHolder holder = new ObjectHolder(this, edit1, fB);

        fB.database = FirebaseDatabase.getInstance();
        fB.rootReference = fB.database.getReference("White_Label_OD");
        MeetingRoomConfigActivity fD = new MeetingRoomConfigActivity();
        ValueEventListener valueEventListener = new FirebaseDataListener(fD, holder, (byte) 2);
        // Matches children of "White_Label_OD" whose Generated_Code_For_device equals inputCode; a
        // single-value listener fires once and is then removed.
        fB.rootReference.orderByChild("Generated_Code_For_device").equalTo(inputCode).addListenerForSingleValueEvent(valueEventListener);

    }

    /**
     * Computes the physical diagonal in inches from the pixel size and the per-axis dpi. Example:
     * 1080x1920 at 480 dpi is 2.25 by 4 inches, a diagonal of about 4.59, so the result is true.
     * 1920x1080 at 160 dpi gives about 13.77, so the result is false.
     */
    public final boolean isSmallScreen() {

        // 1. query the display metrics
        DisplayMetrics dm = new DisplayMetrics();
        // getWindowManager is available inside an Activity
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 2. read the size in pixels
        int widthPx = dm.widthPixels;
        int heightPx = dm.heightPixels;

        // 3. convert to inches
        double wi = (double) widthPx / (double) dm.xdpi;
        double hi = (double) heightPx / (double) dm.ydpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenSize = Math.sqrt(x + y);

        // 4. verify the “small” criterion
        return screenSize < 6.0; // < 6″
    }

    /**
     * Shows a dismissible alert with the download message, sized to the screen, then starts a
     * DialogThread in mode 1 with the editor and the size flag.
     */
    public final void showDownloadAlert() {
        SharedPreferences sp = getSharedPreferences(MainActivity.appPrefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        boolean isSmall = isSmallScreen();
        View alertLayout;
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        if (isSmall) alertLayout = inflater.inflate(R.layout.alert_layout_small, null);
        else alertLayout = inflater.inflate(R.layout.alert_layout, null);

        TextView alertTitle = alertLayout.findViewById(R.id.alertTitle);
        Button alertDismiss = alertLayout.findViewById(R.id.dismiss);
        alertTitle.setText(getString(R.string.downloadOdMessage));
        alertDismiss.setText(getString(R.string.Dismiss));

        ((AlertParams) alertBuilder.params).view = alertLayout;
        alertDismiss.setOnClickListener(new DialogButtonListener(this, (byte) 0));
        alertDialog = alertBuilder.create();
        alertDialog.show();

        // Only the thread start is guarded; the alert is already showing if creating or starting
        // the thread throws, and such errors are logged under "odupdate".
        try {
            // Create and start the thread
            Thread t = new DialogThread(this, editor, isSmall, (byte) 1);
            t.start();
        } catch (Exception e) {
            RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder("downloaded Exception : "), "odupdate");
        }
    }

    /**
     * Blocks the calling thread and polls every 500 ms until AppContext.appStatus leaves PENDING.
     * Calling it on the main thread would freeze the UI while it waits.
     */
    public final boolean isAppReady() {
        while (AppContext.appStatus == InitStatus.PENDING) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt is only printed; the loop keeps polling.
                e.printStackTrace();
            }
        }

        if (AppContext.appStatus == InitStatus.FAILED) {
            // The default of 1 means a missing AUTO_TIME setting counts as automatic time on, so
            // no notice is posted.
            if (Settings.Global.getInt(this.getContentResolver(), Settings.Global.AUTO_TIME, 1) != 1) {
                // automatic time is off: inform the user on the UI thread
                this.runOnUiThread(new BackgroundTask5(this, (byte) 24));
            }
            // FAILED always returns false, whether or not the time notice was shown.
            return false;
        } else if (AppContext.appStatus == InitStatus.SUCCESS) {
            return true;
        }
        // A status other than PENDING, FAILED or SUCCESS also counts as not ready.
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d("deviceInfo", "start screen oncreate: ");

        setContentView(R.layout.activity_start_screen);
        // This callback handles the Android back button.
        OnBackPressedCallback callback = new BackPressCallback(true);
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is.
        getOnBackPressedDispatcher().addCallback(this, callback);

        TextView EULATextView = findViewById(R.id.EulaInfo);
        Button exit = findViewById(R.id.exit);
        Button accept = findViewById(R.id.accept);

        // scroll the EULA text if it is long
        EULATextView.setMovementMethod(new ScrollingMovementMethod());
        // Inset handling for the button row is optional; any failure is printed and setup goes on.
        try {
            View buttons = findViewById(R.id.ll_buttons);
            ErrorReporter listener = new ErrorReporter((byte) 20);
            WeakHashMap tags = ViewTags.tags;
            ViewCompatHelper.setWindowInsetsListener(buttons, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences sp = getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        // Both handles read the same "MyPreferenceFile"; sp1 also supplies the editor used below.
        SharedPreferences sp1 = getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp1.edit();
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            // apply() writes asynchronously; the version is stored again on every launch.
            editor.putString("aap_version", versionName).apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty value means the EULA has not been accepted yet; the else branch at the end of
        // onCreate checks this.
        String EULA = sp1.getString("Eula", "");

        String userID = sp.getString("aap_UserID", "");
        Log.d("aesEncryptor", "enabling crashlytics");
        // With no stored user id, the Crashlytics user id is set to the empty string.
        FirebaseCrashlytics.getInstance().setUserId(userID);

        String login = sp.getString("LogIn", "");
        fireBase FB = new fireBase();
        LicenseChecker lc = new LicenseChecker();
        // Any exception in the checks below is only printed, so the screen keeps whatever state it
        // had reached.
        try {
            if (!LicenseChecker.isOnline(StartScreen.this)) {
                String connectionLostMessage = AuthErrorMessages.connectionLostMessage;
                // Offline with a stored cloud auth URL does not stop here; it falls through to the
                // checks below.
                if (sp.getString("mrsCloudAuthURL", "").equalsIgnoreCase("")) {
                    //Exit App - Internet not available
                    Toast.makeText(StartScreen.this, getString(R.string.ConnInternetFail), Toast.LENGTH_LONG).show();
                    EULATextView.setVisibility(View.GONE);
                    accept.setVisibility(View.GONE);
                    exit.setVisibility(View.GONE);
                    // Early return: the EULA text and both buttons stay hidden, and no thread or
                    // dialog is started.
                    return;
                }
            }
            // The OD download path: accept is hidden and exit is given mode 3, while the EULA text
            // keeps its layout visibility.
            if (!(Toggle.filterBypassed) && !fireBase.isPlayServicesUsable(StartScreen.this)) {
                accept.setVisibility(View.GONE);
                exit.setOnClickListener(new ExitButtonListener((byte) 3));
                // The check is case-insensitive and defaults to "false", so only a stored "true"
                // takes the sideloaded branch.
                String flag = sp1.getString("sideLoadedOdFlag", "false");
                if (flag.equalsIgnoreCase("true")) {
                    boolean isSmall = isSmallScreen();
                    View alertLayout;
                    AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);

                    LayoutInflater inflater = LayoutInflater.from(this);
                    if (isSmall)
                        alertLayout = inflater.inflate(R.layout.alert_layout_small, null);
                    else alertLayout = inflater.inflate(R.layout.alert_layout, null);

                    TextView alertTitle = alertLayout.findViewById(R.id.alertTitle);
                    Button alertDismiss = alertLayout.findViewById(R.id.dismiss);
                    alertTitle.setText(getString(R.string.downloadedOdMessage));
                    alertDismiss.setText(getString(R.string.Dismiss));

                    ((AlertParams) alertBuilder.params).view = alertLayout;
                    // Mode 1 here, whereas showDownloadAlert gives its dismiss button mode 0.
                    alertDismiss.setOnClickListener(new DialogButtonListener(this, (byte) 1));
                    alertDialog = alertBuilder.create();
                    alertDialog.show();


                } else {
                    boolean isSmall = isSmallScreen();
                    View confirm;
                    AlertDialogBuilder confirmBuilder = new AlertDialogBuilder(this);

                    LayoutInflater inflater = LayoutInflater.from(this);
                    if (isSmall) confirm = inflater.inflate(R.layout.confirmation_box_small, null);
                    else confirm = inflater.inflate(R.layout.confirmation_box, null);

                    TextView alertTitle = confirm.findViewById(R.id.tv_confirmationMessage);
                    Button alertDismiss = confirm.findViewById(R.id.ok);
                    Button alertCancelDialog = confirm.findViewById(R.id.cancel);
                    alertTitle.setText(getString(R.string.downloadOdConfirmationMessage));
                    alertDismiss.setText(getString(R.string.YES));
                    alertCancelDialog.setText(getString(R.string.NO));

                    ((AlertParams) confirmBuilder.params).view = confirm;
                    // NO uses mode 2 and YES uses mode 3.
                    alertCancelDialog.setOnClickListener(new DialogButtonListener(this, (byte) 2));
                    alertDismiss.setOnClickListener(new DialogButtonListener(this, (byte) 3));
                    confirmationDialog = confirmBuilder.create();
                    confirmationDialog.show();
                }
            } else {
                // First run: the EULA and both buttons are shown, and accepting goes through
                // MultiClickListener mode 19 with the preferences editor.
                if (EULA.isEmpty()) {
                    EULATextView.setVisibility(View.VISIBLE);
                    accept.setVisibility(View.VISIBLE);
                    exit.setVisibility(View.VISIBLE);
                    exit.setOnClickListener(new ExitButtonListener((byte) 4));
                    accept.setOnClickListener(new MultiClickListener(this, editor, (byte) 19));
                } else {
                    // EULA already accepted: check whether a login is stored
                    if (login.isEmpty()) {
                        EULATextView.setVisibility(View.GONE);
                        accept.setVisibility(View.GONE);
                        exit.setVisibility(View.GONE);
                        // No stored login: mode 1.
                        Thread mainThread = new ScreenActionThread(this, (byte) 1);
                        mainThread.start();
                    } else {
                        EULATextView.setVisibility(View.GONE);
                        accept.setVisibility(View.GONE);
                        exit.setVisibility(View.GONE);
                        // A stored login: mode 0.
                        Thread edlThread = new ScreenActionThread(this, (byte) 0);
                        edlThread.start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; any such exception is ignored here.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            //do nothing
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == storageRequestCode) {
            // An empty grantResults, as when the request is cancelled, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == NONE) {
                downloadOdForCode(deviceCode);
            } else {
                // After a denial the live permission state is checked again: if it is still not
                // granted the request is repeated, otherwise the download goes ahead.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != NONE) {
                    ValueUtils.requestPermissions(this, storageRequestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                } else {
                    downloadOdForCode(deviceCode);
                }
            }
        } else if (requestCode == apkRequestCode) {
            // APK request: if granted, the download alert is shown; if denied or cancelled, a
            // toast is shown and nothing else happens.
            if (grantResults.length > 0 && grantResults[0] == NONE) {
                showDownloadAlert();
            } else {
                Toast.makeText(StartScreen.this, "Permission denied. Cannot download apk.", Toast.LENGTH_LONG).show();
            }
        }
    }

}
