/*
 * Runs the process-wide start-up and holds shared handles. onCreate publishes this object in the
 * static instance, installs a crash handler, makes Conscrypt the first security provider,
 * registers a screen-off receiver, starts the kiosk job or service, and writes an app ID, device
 * identifier and start time to "MyPreferenceFile", the preferences file every method here uses. It
 * then sets the Toggle flags from the package name and either opens three named secondary Firebase
 * databases from stored settings or, when licensed, asks fireBase to fetch them. The init methods
 * pass the static instance to Firebase, so they need onCreate to have run first; getRequestQueue
 * builds its queue lazily.
 */
package mibeto.roomdisplay.powerbutton;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.PriorityBlockingQueue;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.conscrypt.Conscrypt;

import unnamed.AppStatus;
import unnamed.BaseApplication;
import unnamed.ScreenOffReceiver;
import unnamed.RequestQueue;
import unnamed.ResultDelivery;
import unnamed.CanvasTransform;
import unnamed.CrashRecoveryHandler;
import unnamed.LicenseChecker;
import unnamed.CacheDispatcher;
import unnamed.ObjectHolder;
import unnamed.AppConstants;
import unnamed.NetworkDispatcher;
import unnamed.TlsSocketConfig;
import unnamed.ProductParams;

public class AppContext extends BaseApplication {

    /**
     * Set as the first step of onCreate and null before it; getInstance returns it and the init
     * database methods hand it to FirebaseApp as the context.
     */
    public static AppContext instance;
    /**
     * Starts as PENDING and onCreate moves it to SUCCESS only when the cloud-auth URL is already
     * stored; the fetch path leaves it unchanged here.
     */
    public static AppStatus appStatus = AppStatus.PENDING;
    /**
     * Each reference stays null until its init method runs and then points at the root of the
     * database owned by that method's named FirebaseApp.
     */
    public DatabaseReference mrsCloudAuthReference;
    public DatabaseReference licenseAdminReference;
    public DatabaseReference flightBoardReference;

    /**
     * Both ids are static and reassigned in onCreate: they keep this pair when no deviceId is
     * stored, and otherwise both take the second value.
     */
    public static String primaryKeyId = "4dcf34d4-9b38-4c3f-a517-17e1397133bb";
    public static String secondaryKeyId = "5666989b-0c5e-472c-9963-d317148aa5d9";

    public byte[] mailGunPassword;
    public byte[] oldExchangeDemoPassword;
    public byte[] newExchangeDemoPassword;
    public byte[] testRoom1Password;
    public byte[] testRoom2Password;
    public byte[] googleCalendarSchemeRestApi;
    public byte[] googlePlayKeyIab;
    public byte[] googlePlayKeyHos;
    public byte[] firebaseAuthenticationPassword;
    public byte[] firebaseApiKey;
    public byte[] databaseIntegrationProjectId;
    public byte[] databaseIntegrationApplicationId;
    public byte[] databaseIntegrationApiKey;
    public byte[] databaseIntegrationUrl;
    public byte[] flightBoardProjectId;
    public byte[] flightBoardApplicationId;
    public byte[] flightBoardApiKey;
    public byte[] flightBoardUrl;
    public byte[] licenseAdminProjectId;
    public byte[] licenseAdminApplicationId;
    public byte[] licenseAdminApiKey;
    public byte[] licenseAdminUrl;
    public byte[] mrsCloudAuthProjectId;
    public byte[] mrsCloudAuthApplicationId;
    public byte[] mrsCloudAuthApiKey;
    public byte[] mrsCloudAuthUrl;

    /**
     * Only returns the static field, so callers get null if the application object has not been
     * created yet.
     */
    public static synchronized AppContext getInstance() {
        Log.d("AppContext", "instance");
        return instance;
    }

    /**
     * Reads the Toggle flags set in onCreate, checking filterBypassed before debugBuild, so it
     * returns "Non_Google_Play_Customer" even when both are true; for example, filterBypassed
     * false and debugBuild true gives "Home_Office_Customer".
     */
    public static String getCustomerType(){

        String customerType = "";

        if (Toggle.filterBypassed == true ) {
            customerType = "Non_Google_Play_Customer";
        } else if (Toggle.debugBuild == true) {
            customerType = "Home_Office_Customer";
        } else{
            customerType = "Google_Play_Customer";
        }

        return customerType;
    }

    public RequestQueue requestQueue;
    public PowerManager.WakeLock wakeLock;

    /**
     * Reads Settings.Secure.ANDROID_ID once and caches it under "androidId"; because an empty
     * cached value counts as missing, an empty system value is read again on every call.
     */
    public final String getAndroidId() {
        //first get from shared prefs, else generate androidId and store in shared prefs
        SharedPreferences prefs = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String androidId = prefs.getString("androidId", "");
        if (androidId.equalsIgnoreCase("")) {
            androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.d("deviceId: ", "if block androidId: " + androidId);

            prefsEditor.putString("androidId", androidId);
            prefsEditor.apply();
        } else {
            androidId = prefs.getString("androidId", "");
            Log.d("deviceId: ", "else block androidId: " + androidId);
        }

        return androidId;
    }

    /**
     * Builds the id once from the android id plus the build serial, caching each part, and strips
     * six characters. For example, android id "a1.b2" with serial "X/9" gives "a1b2X9". A serial
     * reported as "unknown" is stored as empty, so that case adds nothing to the id.
     */
    public final String getDeviceIdentifier() {
        //first get from shared prefs, else generate deviceId from androidId+serialNo and store in shared prefs
        SharedPreferences prefs = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String deviceId = prefs.getString("deviceId", "");
        if (deviceId.equalsIgnoreCase("")) {
            String androidId = getAndroidId();

            //first get serialNo from shared prefs, else take Build.SERIAL and store in shared prefs
            SharedPreferences serialPrefs = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor serialPrefsEditor = serialPrefs.edit();
            String serialNo;
            if (serialPrefs.getString("serialNo", "").equalsIgnoreCase("")) {
                serialNo = Build.SERIAL;
                if (serialNo.equalsIgnoreCase("unknown")) {
                    serialNo = "";
                }
                Log.d("deviceId: ", "if block serialNo" + serialNo);
                serialPrefsEditor.putString("serialNo", serialNo);
                serialPrefsEditor.apply();
            } else {
                serialNo = serialPrefs.getString("serialNo", "");
                Log.d("deviceId: ", "else block serialNo" + serialNo);
            }

            //remove the characters . $ # [ ] / from the id
            deviceId = androidId + serialNo;
            // These six characters are the ones Firebase Realtime Database does not allow in keys.
            deviceId = deviceId.replace(".", "").replace("$", "").replace("#", "").replace("[", "").replace("]", "").replace("/", "");
            Log.d("deviceId: ", "if block deviceID: " +deviceId);

            prefsEditor.putString("deviceId", deviceId);
            prefsEditor.apply();
        } else {
            deviceId = prefs.getString("deviceId", "");
            Log.d("deviceId: ", "else block deviceID: " + deviceId);
        }

        return deviceId;
    }

    /**
     * Reads the four flight-board settings from preferences and registers them under the app name
     * "flightBoardTable". FirebaseApp rejects a second app with the same name, so the scan below
     * skips the initialize step once the app exists. A registered app keeps its first options, so
     * settings stored later take effect only in a new process.
     */
    public final void initFlightBoardDatabase() {
        SharedPreferences prefs = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);

        FirebaseOptions options = new FirebaseOptions.Builder()
                .setProjectId(prefs.getString("flightBoardProjectId", ""))
                .setApplicationId(prefs.getString("flightBoardApplicationId", ""))
                .setApiKey(prefs.getString("flightBoardAPIkey", ""))
                .setDatabaseUrl(prefs.getString("flightBoardURL", ""))
                .build();

        boolean alreadyExists = false;
        // Passes the static instance rather than this, so the call relies on onCreate having set
        // it.
        for (FirebaseApp app : FirebaseApp.getApps(instance)) {
            Log.d("dbrReference", " : " + app.getName());
            if (app.getName().equalsIgnoreCase("flightBoardTable")) {
                alreadyExists = true;
            }
        }

        if (!alreadyExists) {
            FirebaseApp.initializeApp(instance, options, "flightBoardTable");
        }
        // Reached on both paths, so the reference is refreshed even when the app was registered
        // earlier.
        FirebaseApp secondary = FirebaseApp.getInstance("flightBoardTable");
        FirebaseDatabase secondaryDatabase = FirebaseDatabase.getInstance(secondary);
        flightBoardReference = secondaryDatabase.getReference();
    }

    /**
     * Does the same as the flight-board method, but with the licence-admin preference keys and the
     * app name "licenseAdminTable", and sets licenseAdminReference.
     */
    public final void initLicenseAdminDatabase() {
        SharedPreferences prefs = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);

        FirebaseOptions options = new FirebaseOptions.Builder()
                .setProjectId(prefs.getString("licenseAdminProjectId", ""))
                .setApplicationId(prefs.getString("licenseAdminApplicationId", ""))
                .setApiKey(prefs.getString("licenseAdminAPIkey", ""))
                .setDatabaseUrl(prefs.getString("licenseAdminURL", ""))
                .build();

        boolean alreadyExists = false;
        for (FirebaseApp app : FirebaseApp.getApps(instance)) {
            Log.d("dbrReference", " : " + app.getName());
            if (app.getName().equalsIgnoreCase("licenseAdminTable")) {
                alreadyExists = true;
            }
        }

        if (!alreadyExists) {
            FirebaseApp.initializeApp(instance, options, "licenseAdminTable");
        }
        FirebaseApp secondary = FirebaseApp.getInstance("licenseAdminTable");
        FirebaseDatabase secondaryDatabase = FirebaseDatabase.getInstance(secondary);
        licenseAdminReference = secondaryDatabase.getReference();
    }

    /**
     * Does the same with the cloud-auth preference keys and the app name "mrsCloudAuthTable";
     * onCreate treats a stored "mrsCloudAuthURL" as the sign that all settings are present.
     */
    public final void initMrsCloudAuthDatabase() {
        SharedPreferences prefs = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);

        FirebaseOptions options = new FirebaseOptions.Builder()
                .setProjectId(prefs.getString("mrsCloudAuthProjectId", ""))
                .setApplicationId(prefs.getString("mrsCloudAuthApplicationId", ""))
                .setApiKey(prefs.getString("mrsCloudAuthAPIkey", ""))
                .setDatabaseUrl(prefs.getString("mrsCloudAuthURL", ""))
                .build();

        boolean alreadyExists = false;
        for (FirebaseApp app : FirebaseApp.getApps(instance)) {
            Log.d("dbrReference", " : " + app.getName());
            if (app.getName().equalsIgnoreCase("mrsCloudAuthTable")) {
                alreadyExists = true;
            }
        }

        if (!alreadyExists) {
            FirebaseApp.initializeApp(instance, options, "mrsCloudAuthTable");
        }
        FirebaseApp secondary = FirebaseApp.getInstance("mrsCloudAuthTable");
        FirebaseDatabase secondaryDatabase = FirebaseDatabase.getInstance(secondary);
        mrsCloudAuthReference = secondaryDatabase.getReference();
    }

    /** After the first key download: the flight-board and licence-admin databases, as onCreate does from stored keys. */
    public final void configureDatabases() {
        initFlightBoardDatabase();
        initLicenseAdminDatabase();
    }

    /** After the first key download: the cloud calendar sign-in database. */
    public final void configureServices() {
        initMrsCloudAuthDatabase();
    }

    /** Logs the end of the first key download; the start screen sees it through appStatus. */
    public final void onKeysDownloaded() {
        Log.d("aesEncryptor", "keys downloaded, status " + appStatus);
    }

    /**
     * Creates the queue on the first call and caches it in requestQueue, so later calls return the
     * same object. Before building, it asks Google Play services to update the security provider.
     * A repairable failure shows the user an error notification, an unavailable one is only
     * logged, and in both cases the build goes on.
     */
    public final RequestQueue getRequestQueue() {
        Log.d("volleyLib", "RequestQueue: " +requestQueue);
        if (requestQueue == null) {
            try {
                ProviderInstaller.installIfNeeded(getApplicationContext());
                Log.d("volleyLib", "ProviderInstaller");

            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getApplicationContext());
                Log.d("volleyLib", "GooglePlayServicesRepairableException");

            } catch (GooglePlayServicesNotAvailableException e) {
                Log.d("volleyLib", "GooglePlayServicesNotAvailableException");

            }


            // Builds a TLS 1.2 context with the default key and trust managers (the null
            // arguments) and puts its socket factory into the config handed to CanvasTransform.
            CanvasTransform stack = null;
            try {
                TlsSocketConfig socketConfig = new TlsSocketConfig();
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                socketConfig.socketFactory = sslContext.getSocketFactory();
                stack = new CanvasTransform(socketConfig, (byte) 27);
                Log.d("volleyLib", "hurlStack: " + stack);

                Log.d("volleyLib", "create new stack for TLS v1.2");
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("volleyLib", "Could not create new stack for TLS v1.2");
                // If TLS 1.2 cannot be set up, the stack is still built, with null in place of the
                // socket config, so queue creation never stops at this step.
                stack = new CanvasTransform((java.lang.Object) null, (byte) 27);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("volleyLib", "Could not create new stack for TLS v1.2");
                stack = new CanvasTransform((java.lang.Object) null, (byte) 27);
            }


            Context context = getApplicationContext();
            ProductParams sslParams = new ProductParams(stack);
            Context applicationContext = context.getApplicationContext();
            // The delivery chain is built in order: the application context goes into
            // ObjectHolder, that into ResultDelivery, and that with the ProductParams network into
            // the RequestQueue.
            ObjectHolder objectHolder = new ObjectHolder(
                    applicationContext, (byte) 26);
            ResultDelivery resultDelivery = new ResultDelivery(objectHolder);
            RequestQueue queue = new RequestQueue(resultDelivery, sslParams);

            // stop any running dispatchers before starting new ones
            CacheDispatcher oldCacheDispatcher = (CacheDispatcher) queue.cacheDispatcher;
            if (oldCacheDispatcher != null) {
                oldCacheDispatcher.quit = true;
                oldCacheDispatcher.interrupt();
            }
            for (NetworkDispatcher networkDispatcher : (NetworkDispatcher[]) queue.dispatchers) {
                if (networkDispatcher != null) {
                    networkDispatcher.quit = true;
                    networkDispatcher.interrupt();
                }
            }

            // The new cache dispatcher shares the queue's cache queue, network queue, cache and
            // delivery, and it is stored on the queue before it starts.
            CacheDispatcher cacheDispatcher = new CacheDispatcher((PriorityBlockingQueue)queue.cacheQueue, (PriorityBlockingQueue)queue.networkQueue, (ResultDelivery)queue.cache, (CanvasTransform)queue.delivery);
            queue.cacheDispatcher = cacheDispatcher;
            cacheDispatcher.start();
            // One network dispatcher is created and started for each slot already in the
            // dispatchers array, so the array length set when the queue was built decides how many
            // run.
            for (int i = 0; i < ((NetworkDispatcher[]) queue.dispatchers).length; ++i) {
                NetworkDispatcher networkDispatcher2 = new NetworkDispatcher((PriorityBlockingQueue)queue.networkQueue, (ProductParams)queue.network, (ResultDelivery)queue.cache, (CanvasTransform)queue.delivery);
                ((NetworkDispatcher[]) queue.dispatchers)[i] = networkDispatcher2;
                networkDispatcher2.start();
            }


            // Assigned only after every dispatcher has started, so an exception thrown earlier
            // leaves the field null and the next call builds the queue again.
            requestQueue = queue;
        }
        return requestQueue;
    }

    /**
     * The order matters: instance is set first because the database init methods read it, and
     * getDeviceIdentifier must run before the deviceId lookup that chooses the key ids.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // The handler gets its preferences, editor and fireBase before it is installed, and from
        // then on it serves every thread that has no handler of its own.
        CrashRecoveryHandler crashHandler = new CrashRecoveryHandler();
        crashHandler.prefs = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        crashHandler.prefsEditor = crashHandler.prefs.edit();
        crashHandler.firebase = new fireBase();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        try {
            // Inserting at position 1 gives Conscrypt top priority for later provider lookups; the
            // context below also names it directly, and any failure in this block is logged while
            // start-up goes on.
            Security.insertProviderAt(Conscrypt.newProvider(), 1);
            Log.d("TLS", "Conscrypt provider inserted");

            SSLContext sslcontext = SSLContext.getInstance("TLSv1.2", "Conscrypt");
            sslcontext.init(null, null, null);
            // This affects only HttpsURLConnection objects created after this call.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());
            // This lists the suites of the default SSLSocketFactory, which is a different object
            // from the factory just set on HttpsURLConnection.
            String[] cipherSuitesSupported = ((SSLSocketFactory) SSLSocketFactory.getDefault()).getSupportedCipherSuites();
            for (String cipher : cipherSuitesSupported) {
                Log.d("CIPHERS", cipher);
            }
        } catch (Exception e) {
            Log.e("TLS", "Error enabling TLS 1.2", e);
        }

        // register screen off receiver programmatically
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        // ACTION_SCREEN_OFF is delivered only to receivers registered at run time, so this
        // broadcast cannot be received through the manifest.
        BroadcastReceiver mReceiver = new ScreenOffReceiver();
        registerReceiver(mReceiver, intentFilter);

        // start service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i("Kioskservice", "greater than 26");

            ComponentName componentName = new ComponentName(this, KioskJobService.class);
            // From API 26 on, the kiosk work runs as a job with id 123. A zero override deadline
            // lets it run at once, and it is not kept across reboots.
            JobInfo info = new JobInfo.Builder(123, componentName)
                    .setOverrideDeadline(0)
                    .setPersisted(false)
                    .build();

            JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            if (scheduler != null) {
                int resultCode = scheduler.schedule(info);
                if (resultCode == JobScheduler.RESULT_SUCCESS) {
                    Log.i("Kioskservice", "job scheduled");
                } else {
                    Log.i("Kioskservice", "job schedule failed");
                }
            }

        } else {
            Log.i("Kioskservice", "less than 26");

            // Below API 26, the service is started directly.
            startService(new Intent(this, KioskService.class));
        }

        // Each date and time part is padded to two digits, so day 7 becomes "07", while the year
        // stays four digits.
        Date myDate = new Date();
        int day = myDate.getDate(); String theday = Integer.toString(day); if (theday.length() == 1){theday = "0" + theday;}
        int month = myDate.getMonth() + 1; String themonth = Integer.toString(month); if (themonth.length() == 1){themonth = "0" + themonth;}
        int year = myDate.getYear() + 1900; String theyear = Integer.toString(year);
        int hours = myDate.getHours(); String thehour = Integer.toString(hours); if (thehour.length() == 1){thehour = "0" + thehour;}
        int mins = myDate.getMinutes(); String themin = Integer.toString(mins); if (themin.length() == 1){themin = "0" + themin;}
        int secs = myDate.getSeconds(); String thesecs = Integer.toString(secs); if (thesecs.length() == 1){thesecs = "0" + thesecs;}

        //generate the AppId once and store it in shared prefs
        SharedPreferences prefs = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String appId = prefs.getString("aap_UserID", "");

        if (appId.isEmpty()) {
            Random gen = new Random();
            // nextInt(89999) gives 0 to 89998, so the suffix always has five digits, from 10000 to
            // 99998; the full id reads year.month.day.hour.minute.second.suffix.
            int randomNo = gen.nextInt(89999) + 10000;
            appId = theyear + "." + themonth + "." + theday + "." + thehour + "." + themin + "." + thesecs + "." + Integer.toString(randomNo);

            prefsEditor.putString("aap_UserID", appId);
            prefsEditor.apply();
        }
        // The id is read back from preferences on both paths, so MainActivity gets the value that
        // was stored.
        MainActivity.appId = prefs.getString("aap_UserID", "");

        // Called here for its side effect, so "deviceId" is stored before the key-id choice below
        // reads it; the empty branch is reached only when the stored id is empty.
        getDeviceIdentifier();

        //save app start time to shared pref
        try {
            SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE).edit();
            // The start time is stored as epoch milliseconds in text form and overwritten on every
            // launch.
            editor.putString("appStartTime", String.valueOf(System.currentTimeMillis()));
            editor.apply();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        //choose the key ids depending on whether a deviceId is stored
        SharedPreferences prefs2 = getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        SharedPreferences.Editor prefs2Editor = prefs2.edit();
        String deviceID = prefs2.getString("deviceId", "");

        if (deviceID.equalsIgnoreCase("")) {
            primaryKeyId = "4dcf34d4-9b38-4c3f-a517-17e1397133bb";
            secondaryKeyId = "5666989b-0c5e-472c-9963-d317148aa5d9";
        } else {
            primaryKeyId = "5666989b-0c5e-472c-9963-d317148aa5d9";
            secondaryKeyId = "5666989b-0c5e-472c-9963-d317148aa5d9";
        }

        //set the toggles from the build flavor's package name
        Log.d("flavor", "app context on create");
        // The first two package checks exclude each other and the third is separate. If the
        // package matches none of them, the Toggle flags stay as they were.
        if (getPackageName().equalsIgnoreCase("mibeto.MeetingRoomSchedule")) {
            Toggle.filterBypassed = false;
            Toggle.debugBuild = false;
            Toggle.sideLoadEnabled = true;
        } else if (getPackageName().equalsIgnoreCase("mibeto.MeetingRoomSchedule.OD")) {
            Toggle.filterBypassed = true;
            Toggle.debugBuild = false;
            Toggle.sideLoadEnabled = false;
        }

        if (getPackageName().equalsIgnoreCase("mibeto.MeetingRoomSchedule.HOS")) {
            Toggle.filterBypassed = false;
            Toggle.debugBuild = true;
            Toggle.sideLoadEnabled = true;
        }

        //Toggle.sideLoadEnabled
        boolean sideloadingEnabled = false;
        if (Toggle.sideLoadEnabled == true ) {
            sideloadingEnabled = true;
        }

        Log.d("flavor", "Toggle.toggle_Debug: false");

        new LicenseChecker();

        try {
            SharedPreferences.Editor displayModel = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE).edit();
            SharedPreferences prefss = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
            String ledStripsDevice = prefss.getString("LedStripsDevice","");
            // When the filter returns a different model name, the stored LED device is replaced
            // and its state is reset to "false"; otherwise nothing is written.
            String blockedModels = Toggle.filterBlockedModel(ledStripsDevice);
            if(!blockedModels.equalsIgnoreCase(ledStripsDevice)) {
                displayModel.putString("LedStripsDevice", blockedModels);
                displayModel.putString("LedStripsState", "false");
                displayModel.apply();
            }

            //TODO: Is this required?
            String robolectric = AppConstants.value;
            SharedPreferences prefs3 = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor3 = prefs3.edit();

            // A non-empty cloud-auth URL is taken to mean that every fetched setting is stored, so
            // all three databases are opened from preferences right away.
            String apikey = prefs3.getString("mrsCloudAuthURL", "");
            if (!apikey.equalsIgnoreCase("")) {//if strings are already fetched
                Log.d("aesEncryptor", "stored keys");
                appStatus = AppStatus.SUCCESS;

                //init non-default FirebaseApp with given values
                initFlightBoardDatabase();
                initLicenseAdminDatabase();
                initMrsCloudAuthDatabase();


            } else if(LicenseChecker.isLicensed(getApplicationContext())) {//if app is under valid license

                    // Without stored settings, and only for a licensed app, the fetch runs with
                    // this context and an editor wrapped in ProductParams. Any exception in this
                    // block is printed and swallowed, so onCreate always finishes.
                    fireBase firebase = new fireBase();
                    ProductParams params = new ProductParams(this, prefsEditor3, (byte) 11);
                    firebase.fetchPasswordsAndKeys(params);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
