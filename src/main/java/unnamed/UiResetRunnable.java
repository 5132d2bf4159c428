/*
 * Picks one job by the byte tag set at construction and casts the single payload to the type that
 * job expects, so a mismatched pair fails with ClassCastException inside run. Many jobs reach a
 * MainActivity through the payload. They show a long toast only while it is not finishing, or
 * submit an AsyncTask to its shared executor only while the queue is below maxQueueSize. Others
 * write SharedPreferences flags, start MainActivity or LogIn1, evict idle pooled connections in a
 * loop, or start a RecyclerView animator's pending animations. Case 11 wraps itself in a tag-10
 * instance that case 10 unwraps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.FirebaseDatabase;

import mibeto.FlightBoard.RoomPreview;
import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.Main_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.StartScreen;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs one of several small tasks, chosen by taskKind, on the given payload.
public final class UiResetRunnable implements Runnable {

    /**
     * Chooses the branch in run. Values 0 through 28 have their own case, and any other value
     * reaches the default, which needs a Toolbar payload.
     */
    public final byte taskKind;
    /**
     * Argument for the chosen branch, cast in run to that branch's type, for example
     * SharedPreferences for tag 2 or ConnectionPool for tag 17.
     */
    public final Object payload;

    /**
     * Builds a tag-2 task. Only the preferences are kept, as the payload that case 2 reads for the
     * linked order ID and admin email.
     */
    public UiResetRunnable(MainActivity activity, SharedPreferences preferences) {
        this.taskKind = 2;
        this.payload = preferences;
    }

    /**
     * Every case ends in return, so none falls through; case 17 instead loops until its pool
     * reports nothing left to watch.
     */
    @Override
    public final void run() {
        String result;
        switch (this.taskKind) {
            // Shows the activity's try-again text as a long toast, skipped when isNotFinishing is
            // false.
            case 0:
                MainActivity activity = ((LicenseManager) this.payload).activity;
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (activity.isNotFinishing()) {
                    Toast.makeText(activity, activity.tryAgainMessage, 1).show();
                }
                return;
            // Starts a one-shot read of Firebase's .info/connected path, reported to an
            // ExchangeCallback2 for this activity. It then logs the stored lost-connection values
            // and how many seconds have passed since the stored timestamp.
            case 1:
                MainActivity mainActivity = ((RefreshTask2) this.payload).activity;
                String[] strArr = MainActivity.CALENDAR_SCOPES;
                // Stays 0 when no lost timestamp is stored, so the log then shows 0 seconds.
                long j = 0;
                try {
                    SharedPreferences pref = mainActivity.getSharedPreferences("MyPreferenceFile", 0);
                    SharedPreferences.Editor editor = pref.edit();
                    fireBase fb = new fireBase();

                    ExchangeCallback2 callback = new ExchangeCallback2(mainActivity, (byte) 0);
                    fb.database = FirebaseDatabase.getInstance();
                    fb.rootReference = fb.database.getReference(".info/connected");
                    fb.rootReference.addListenerForSingleValueEvent(new FirebaseListener(callback, (byte) 3));
                    
                    Log.d("databaseConnection", "\ndatabaseConnectionLostTimeStamp 2: " + pref.getString("databaseConnectionLostTimeStamp", ""));
                    Log.d("databaseConnection", "databaseConnectionLostMoreThanOneWeek 2: " + pref.getString("databaseConnectionLostMoreThanOneWeek", "true"));
                    
                    // The one-week length comes from a string resource; a non-numeric value throws
                    // NumberFormatException, which is caught below.
                    long oneWeekMs = Long.parseLong(mainActivity.getString(R.string.oneWeekInMillis));
                    
                    // An empty stored timestamp means no loss was recorded, so the difference is
                    // not computed.
                    if (!pref.getString("databaseConnectionLostTimeStamp", "").equalsIgnoreCase("")) {
                        Calendar lostTimeCal = Calendar.getInstance();
                        // The stored value must be epoch milliseconds as text; anything else
                        // throws and lands in the catch.
                        lostTimeCal.setTimeInMillis(Long.parseLong(pref.getString("databaseConnectionLostTimeStamp", "")));
                        Calendar now = Calendar.getInstance();
                        // For example, now 1,000,000 ms and stored 400,000 ms give 600,000 ms,
                        // logged below as 600 seconds; a timestamp later than now gives a negative
                        // value.
                        long diff = now.getTimeInMillis() - lostTimeCal.getTimeInMillis();
                        j = diff;
                        new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(lostTimeCal.getTime());
                    }
                    // Integer division drops the remainder, so 1,999 ms logs as 1.
                    Log.d("databaseConnection", "timeDifference 2: " + j / 1000);
                } catch (Exception e) {
                    Log.d("databaseConnection", "Exception 2: " + e);
                    e.printStackTrace();
                }
                return;
            case 2:
                Calendar calendar = Calendar.getInstance();
                fireBase fb2 = new fireBase();
                // The record is keyed by the device identifier from AppContext, and the touch text
                // carries the raw epoch milliseconds.
                fb2.userKey = String.valueOf(AppContext.getInstance().getDeviceIdentifier());
                fb2.deviceLastTouchTime = "Screen touched Date&Time: " + calendar.getTimeInMillis();
                fb2.saveUserData(false, true, false);

                SharedPreferences pref = (SharedPreferences) this.payload;
                String savedOrderIdFormat = AuthErrorMessages.connectionLostMessage;
                String linkedOrderId = pref.getString("linkedSubscriptionAssignedOrderId", "");
                // An empty order ID means no linked subscription, so only the touch time is saved.
                if (!"".equals(linkedOrderId)) {
                    // replace drops every occurrence of GPA., so GPA.1234-5678 becomes 1234-5678
                    // before the admin status upload.
                    String orderId = linkedOrderId.replace("GPA.", "");
                    fb2.email = pref.getString("aap_email_adminSetting", "");
                    fb2.uploadAdminStatus(orderId);
                }
                return;
            // Same guarded try-again toast as case 0, reached through a MeetingActionListener
            // payload.
            case 3:
                MainActivity mainActivity2 = ((MeetingActionListener) this.payload).activity;
                String[] strArr2 = MainActivity.CALENDAR_SCOPES;
                if (mainActivity2.isNotFinishing()) {
                    Toast.makeText(mainActivity2, mainActivity2.tryAgainMessage, 1).show();
                }
                return;
            case 4:
                // The purchase runnable's owner must be an ExchangeCallback2. Its activity guards
                // the toast, and the query result's text is appended to the failure message.
                PurchaseRunnable purchaseRunnable = (PurchaseRunnable) this.payload;
                ExchangeCallback2 exchangeCallback = (ExchangeCallback2) purchaseRunnable.owner;
                MainActivity activityRef = exchangeCallback.activity;
                String[] scopes3 = MainActivity.CALENDAR_SCOPES;
                if (activityRef.isNotFinishing()) {
                    Toast.makeText(exchangeCallback.activity, "Failed to query inventory".concat(purchaseRunnable.result.toString()), 1).show();
                }
                return;
            case 5:
                SettingsHelper settingsHelperRef = (SettingsHelper) ((BackgroundTask3) this.payload).payload;
                // Inside try, so a failing billing call is logged with code 7251 instead of
                // leaving run.
                try {
                    BillingManager billingManager = ((MainActivity) settingsHelperRef.target).billingHelper;
                    // Three outcomes. With no helper, billing setup starts and the free trial is
                    // checked. A helper not yet set up only checks the free trial. A set-up helper
                    // queries inventory asynchronously and stores setup done under
                    // dumpFileIabHelper.
                    if (billingManager == null || !billingManager.setUp) {
                        if (billingManager == null) {
                            Log.d("setupInAppBilling:", " 7052: ");
                            ((MainActivity) settingsHelperRef.target).setupInAppBilling();
                        }
                        settingsHelperRef.checkFreeTrial();
                    } else {
                        boolean bool_sideload = Toggle.sideLoadEnabled;
                        Log.d("premium : ", "mGotInventoryListener: ");
                        MainActivity activity2 = (MainActivity) settingsHelperRef.target;
                        // The inventory result is delivered to the activity's inventoryListener,
                        // not to this runnable.
                        activity2.billingHelper.queryInventoryAsync(activity2.inventoryListener);
                        ((SharedPreferences.Editor) settingsHelperRef.editor).putString("dumpFileIabHelper", "setup done").apply();
                    }
                } catch (Exception e2) {
                    RoomScheduleHelpers.logExceptionBuilder(e2, new StringBuilder("exception 7251 : "), "Freeze testing : ");
                }
                return;
            case 6:
                MainActivity mainActivity3 = (MainActivity) ((ActionClickListener2) this.payload).host;
                String[] scopes4 = MainActivity.CALENDAR_SCOPES;
                if (mainActivity3.isNotFinishing()) {
                    Toast.makeText(mainActivity3, mainActivity3.getString(R.string.ConnInternetFail), 1).show();
                }
                return;
            case 7:
                // Starts the premium check for a foreground activity, first stamping the time
                // under autoUpdatePremiumExpiry when debug logging is enabled.
                StringBuilder activenessBuilder = new StringBuilder("ActivityCheck is ");
                DelayedUiTask delayedUi = (DelayedUiTask) this.payload;
                // roomConfig must hold a boolean array owned by the creator; element 0 is written
                // back below.
                boolean[] flags = (boolean[]) delayedUi.roomConfig;
                MainActivity mainActivity4 = (MainActivity) delayedUi.target;
                AppHelpers.logAppended(activenessBuilder, mainActivity4.activeInForeground, "premiumasync");
                
                SharedPreferences pref3 = delayedUi.preferences;
                String savedOrderIdFormat2 = AuthErrorMessages.connectionLostMessage;
                // debugExpLog is matched ignoring case and defaults to false when absent, so
                // stamps are written only when it was set to true.
                if (pref3.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                    String timestamp = Calendar.getInstance().getTime().toString();
                    RoomScheduleHelpers.logConcatenated(" autoUpdatePremiumExpiry: ", timestamp, "oijoij");
                    mainActivity4.getSharedPreferences(MainActivity.appPrefsName, 0).edit().putString("autoUpdatePremiumExpiry", timestamp).apply();
                }
                if (mainActivity4.activeInForeground) {
                    Log.d("firebasevaluesadmin", "skipReadingLicense 10417: " + flags[0]);
                    // The new task replaces bookingService even when the queue check below keeps
                    // it from running.
                    mainActivity4.bookingService = new PremiumCheckTask(mainActivity4, mainActivity4, flags[0]);
                    // Cleared right after use, so only the first PremiumCheckTask after the flag
                    // is set receives true.
                    flags[0] = false;
                    // Submitted only while the executor queue is shorter than maxQueueSize; at the
                    // limit the task is skipped without error.
                    if (mainActivity4.executor.getQueue().size() < mainActivity4.maxQueueSize) {
                        mainActivity4.bookingService.executeOnExecutor(mainActivity4.executor, new String[0]);
                    }
                }
                return;
            case 8:
                // Builds a RoomBookingTask with tag 1 for the activity and submits it only while
                // the executor queue is below maxQueueSize.
                MainActivity mainActivity5 = ((RefreshTask2) this.payload).activity;
                mainActivity5.roomBookingTask = new RoomBookingTask(mainActivity5, (byte) 1);
                if (mainActivity5.executor.getQueue().size() < mainActivity5.maxQueueSize) {
                    mainActivity5.roomBookingTask.executeOnExecutor(mainActivity5.executor, new String[0]);
                }
                return;
            case 9:
                // Locale.US keeps month abbreviations the same on every device locale, so the
                // stored string compares equal to one written earlier.
                String todayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                NextMeetingTask nextMeetingTask = (NextMeetingTask) this.payload;
                SharedPreferences.Editor editor2 = nextMeetingTask.editor;
                MainActivity mainActivity6 = nextMeetingTask.activity;
                
                // An absent key gives an empty string, which never equals a formatted date, so the
                // first run passes the check below.
                result = nextMeetingTask.preferences.getString("lastUpdatedDateString", "");
                Log.d("odupdate", "todayDate : " + todayDate);
                Log.d("odupdate", "lastUpdatedDateString : " + result);
                // Runs the update at most once per calendar day: a stored string from an earlier
                // day differs from today's, while a same-day repeat is skipped.
                if (!result.equalsIgnoreCase(todayDate)) {
                    StringBuilder dateBuilder = new StringBuilder("ActivityCheck is ");
                    AppHelpers.logAppended(dateBuilder, mainActivity6.activeInForeground, "odupdate");
                    // The date is saved only when the activity is in the foreground and the queue
                    // has room, so a skipped attempt is retried on the next run.
                    if (mainActivity6.activeInForeground && mainActivity6.executor.getQueue().size() < mainActivity6.maxQueueSize) {
                        // Saved before the load starts, so a load that fails is not retried until
                        // the next day.
                        editor2.putString("lastUpdatedDateString", todayDate);
                        editor2.apply();
                        new fireBase().loadConnectionData("", false, false, true, false, mainActivity6.hostActivity,
                                new ActionDispatcher(this, (byte) 12));
                    }
                }
                return;
            case 10:
                // The payload is the case-11 runnable that built this one, so the NextMeetingTask
                // sits one payload level deeper.
                NextMeetingTask nextMeetingTaskRef = (NextMeetingTask) ((UiResetRunnable) this.payload).payload;
                MainActivity mainActivity7 = nextMeetingTaskRef.activity;
                String[] scopes5 = MainActivity.CALENDAR_SCOPES;
                if (mainActivity7.isNotFinishing()) {
                    Toast.makeText(nextMeetingTaskRef.activity, "read file started ", 1).show();
                }
                return;
            case 11:
                // Starts reading the text file while the activity is in the foreground. It records
                // debug stamps, shows a toast on test builds, then submits an ActivityPresenter if
                // the queue has room, or otherwise replaces the executor.
                NextMeetingTask nextMeetingTaskRef2 = (NextMeetingTask) this.payload;
                SharedPreferences.Editor editor4 = nextMeetingTaskRef2.editor;
                MainActivity mainActivity8 = nextMeetingTaskRef2.activity;
                SharedPreferences pref9 = nextMeetingTaskRef2.preferences;
                String savedOrderIdFormat6 = AuthErrorMessages.connectionLostMessage;
                if (pref9.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                    String timestamp3 = Calendar.getInstance().getTime().toString();
                    RoomScheduleHelpers.logConcatenated(" createAutoUpdateTimerTask: ", timestamp3, "oijoij");
                    mainActivity8.getSharedPreferences(MainActivity.appPrefsName, 0).edit().putString("createAutoUpdateTimerTask", timestamp3).apply();
                }
                if (mainActivity8.activeInForeground) {
                    Log.d("firebasevaluesadmin : ", "createAutoUpdateTimerTask : 13186");
                    Log.d("AppointmentsCur: ", "createAutoUpdateTimerTask : 13186");
                    Log.d("authtoken", " createAutoUpdateTimerTask line 9729: ");
                    Log.d("Freeze testing : ", "readtextfile started");
                    boolean bool_sideload2 = Toggle.testBuild;
                    if (bool_sideload2) {
                        // Posted to the UI thread with this runnable as payload; case 10 shows the
                        // toast there.
                        mainActivity8.runOnUiThread(new UiResetRunnable(this, (byte) 10));
                    }
                    if (pref9.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                        mainActivity8.getSharedPreferences(MainActivity.appPrefsName, 0).edit().putString("readFileStarted", "true").apply();
                    }
                    mainActivity8.readTextFileTask = new ActivityPresenter(mainActivity8, mainActivity8);
                    
                    // Executor statistics are read before submission, so the logged and stored
                    // values describe the pool just before this task is added.
                    String str2 = String.valueOf(mainActivity8.executor.getActiveCount());
                    String str3 = String.valueOf(mainActivity8.executor.getCompletedTaskCount());
                    String str4 = String.valueOf(mainActivity8.executor.getCorePoolSize());
                    String str5 = String.valueOf(mainActivity8.executor.getLargestPoolSize());
                    String str6 = String.valueOf(mainActivity8.executor.getMaximumPoolSize());
                    String str7 = String.valueOf(mainActivity8.executor.getPoolSize());
                    String valueOf = String.valueOf(mainActivity8.executor.getQueue().size());
                    String handler = String.valueOf(mainActivity8.executor.getRejectedExecutionHandler());
                    String taskCount = String.valueOf(mainActivity8.executor.getTaskCount());
                    
                    // The queue size string is parsed back to an int and equals the size read
                    // above.
                    if (Integer.parseInt(valueOf) < mainActivity8.maxQueueSize) {
                        mainActivity8.readTextFileTask.executeOnExecutor(mainActivity8.executor, new String[0]);
                        Log.d("Executor : ", "activeCount : " + str2);
                        Log.d("Executor : ", "completedTaskCount : " + str3);
                        Log.d("Executor : ", "corePoolSize : " + str4);
                        Log.d("Executor : ", "largestPoolSize : " + str5);
                        Log.d("Executor : ", "maxPoolSize : " + str6);
                        Log.d("Executor : ", "poolSize : " + str7);
                        Log.d("Executor : ", "queueSize : " + valueOf);
                        Log.d("Executor : ", "rejectedExecution : ".concat(handler));
                        Log.d("Executor : ", "taskCount : " + taskCount);
                        Log.d("Executor : ", "=========================\n");
                        
                        // All values are written as strings under fixed keys and committed by one
                        // apply below.
                        editor4.putString("activeCount", str2);
                        editor4.putString("completedTaskCount", str3);
                        editor4.putString("corePoolSize", str4);
                        editor4.putString("largestPoolSize", str5);
                        editor4.putString("maxPoolSize", str6);
                        editor4.putString("poolSize", str7);
                        editor4.putString("queueSize", valueOf);
                        editor4.putString("rejectedExecution", handler);
                        editor4.putString("taskCount", taskCount);
                        editor4.putString("readTextFile", "started");
                        editor4.apply();
                        Log.d("Executor : ", "REFRESH_RATE for display: " + mainActivity8.apiPeriod);
                    } else {
                        // At the limit the presenter is not submitted; the old executor is stopped
                        // and replaced instead.
                        Log.d("Executor : ", "queue size reached to the limit");
                        // shutdownNow interrupts running workers and drains queued tasks without
                        // running them.
                        mainActivity8.executor.shutdownNow();
                        // The core size is fixed at 80, so maxQueueSize must be at least 80 or
                        // ThreadPoolExecutor throws IllegalArgumentException. The activity's
                        // workQueue object is handed to the new pool.
                        mainActivity8.executor = new ThreadPoolExecutor(80, mainActivity8.maxQueueSize, mainActivity8.keepAliveSeconds, TimeUnit.SECONDS, mainActivity8.workQueue);
                    }
                }
                return;
            case 12:
                // Same pattern as case 11 for ExchangeNextMeetingsTask: an optional debug stamp, a
                // foreground check, then submission only while the queue is below maxQueueSize,
                // marking readExchangeNextMeetings as started.
                NextMeetingTask nextMeetingTaskRef3 = (NextMeetingTask) this.payload;
                SharedPreferences.Editor editor5 = nextMeetingTaskRef3.editor;
                MainActivity mainActivity9 = nextMeetingTaskRef3.activity;
                SharedPreferences pref10 = nextMeetingTaskRef3.preferences;
                String savedOrderIdFormat7 = AuthErrorMessages.connectionLostMessage;
                if (pref10.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                    String timestamp4 = Calendar.getInstance().getTime().toString();
                    RoomScheduleHelpers.logConcatenated(" createAutoUpdateForNextMeetTimerTask: ", timestamp4, "oijoij");
                    mainActivity9.getSharedPreferences(MainActivity.appPrefsName, 0).edit().putString("createAutoUpdateForNextMeetTimerTask", timestamp4).apply();
                }
                if (mainActivity9.activeInForeground) {
                    mainActivity9.nextMeetingTask = new ExchangeNextMeetingsTask(mainActivity9);
                    if (mainActivity9.executor.getQueue().size() < mainActivity9.maxQueueSize) {
                        mainActivity9.nextMeetingTask.executeOnExecutor(mainActivity9.executor, new String[0]);
                        editor5.putString("readExchangeNextMeetings", "started");
                        editor5.apply();
                        Log.d("authtoken", " createAutoUpdateForNextMeetTimerTask line 9817: ");
                        Log.d("Freeze testing : ", "readExchange_NextMeetings started");
                    }
                }
                return;
            case 13:
                // The toast is built first but shown only when the activity is not finishing; it
                // shows the expiry of the service's OAuth token.
                ExchangeTokenTask exchangeTokenTask = (ExchangeTokenTask) this.payload;
                MainActivity tokenActivity = exchangeTokenTask.activity;
                Toast toast = Toast.makeText(tokenActivity, "Exchange service created 34384 ".concat(String.valueOf(exchangeTokenTask.service.getOAuthToken().getExpiresOn())), 1);
                toast.setGravity(80, 0, 100);
                String[] scopes6 = MainActivity.CALENDAR_SCOPES;
                if (tokenActivity.isNotFinishing()) {
                    toast.show();
                }
                return;
            case 14:
                // Confirms the Exchange service with a long toast, built and shown only while the
                // activity is not finishing.
                MainActivity mainActivity11 = ((ExchangeConnectTask) this.payload).activity;
                String[] scopes7 = MainActivity.CALENDAR_SCOPES;
                if (mainActivity11.isNotFinishing()) {
                    Toast toast2 = Toast.makeText(mainActivity11, "Exchange service created", 1);
                    toast2.setGravity(80, 0, 100);
                    toast2.show();
                }
                return;
            case 15:
                // Flips blinkingState on each run. On becomes off and the LED state is reset;
                // anything else becomes on and blinking starts.
                DelayedUiTask delayedLink = (DelayedUiTask) this.payload;
                ActivityPresenter presenterRef = (ActivityPresenter) delayedLink.target;
                // An absent key counts as on, so the first run with no stored state turns blinking
                // off.
                boolean equalsIgnoreCase1 = delayedLink.preferences.getString("blinkingState", "on").equalsIgnoreCase("on");
                // roomConfig must be a SharedPreferences.Editor; the state is read from
                // preferences and the flip is written through it.
                SharedPreferences.Editor blinkingEditor = (SharedPreferences.Editor) delayedLink.roomConfig;
                if (equalsIgnoreCase1) {
                    blinkingEditor.putString("blinkingState", "off").apply();
                    MainActivity mainActivity12 = presenterRef.activity;
                    String[] blinkScopes = MainActivity.CALENDAR_SCOPES;
                    mainActivity12.resetLedState();
                } else {
                    blinkingEditor.putString("blinkingState", "on").apply();
                    int blinkPeriod = ActivityPresenter.blinkPeriod;
                    presenterRef.startBlinking();
                }
                return;
            case 16:
                // Returns to MainActivity only while the settings screen is visible; finish runs
                // in both cases.
                Main_Settings mainSettings = (Main_Settings) this.payload;
                if (mainSettings.isVisible) {
                    Intent intent = new Intent(mainSettings, MainActivity.class);
                    intent.setFlags(67108864);
                    intent.setFlags(131072);
                    mainSettings.startActivity(intent);
                }
                mainSettings.finish();
                return;
            case 17:
                // Evicts idle connections, then waits until the next one may expire
                while (true) {
                    // The pool is read again on every pass; the loop ends only through the return
                    // below, once the pool holds no connections.
                    ConnectionPool connectionPool = (ConnectionPool) this.payload;
                    long nanoTime = System.nanoTime();
                    long j2 = 0;
                    Connection connection = null;
                    boolean evict = false;
                    synchronized (connectionPool) {
                        int i = 0;
                        int i2 = 0;
                        // Tracks the longest idle time; starting at Long.MIN_VALUE lets any idle
                        // connection become the candidate.
                        long j3 = Long.MIN_VALUE;
                        for (Connection connection2 : connectionPool.connections) {
                            connection2.getClass();
                            // A connection with live allocations counts as in use and is not
                            // evicted in this pass.
                            if (connectionPool.countAllocations(connection2, nanoTime) > 0) {
                                i2++;
                            } else {
                                i++;
                                // Idle time is measured against the one nanoTime reading taken at
                                // the start of the pass.
                                long j4 = nanoTime - connection2.idleAtNanos;
                                if (j4 > j3) {
                                    connection = connection2;
                                    j3 = j4;
                                }
                            }
                        }
                        long j5 = connectionPool.keepAliveNanos;
                        // Evicts the longest-idle connection once its idle time reaches
                        // keepAliveNanos, or when more than five are idle. For example, with
                        // keepAlive 300 s, longest idle 120 s and three idle, nothing is evicted
                        // and the wait becomes 180 s.
                        if (j3 >= j5 || i > 5) {
                            connectionPool.connections.remove(connection);
                            evict = true;
                        } else if (i > 0) {
                            j2 = j5 - j3;
                        } else if (i2 > 0) {
                            // Only busy connections: wait one full keep-alive period before
                            // looking again.
                            j2 = j5;
                        } else {
                            // No connections at all: cleanup is marked stopped and -1 makes the
                            // loop return.
                            connectionPool.cleanupRunning = false;
                            j2 = -1;
                        }
                    }
                    // The socket is closed after leaving the synchronized block, so the pool lock
                    // is not held while closing. j2 is 0 here, so the next pass starts at once.
                    if (evict) {
                        if (connection == null) {
                            ValueUtils.throwNullPointer();
                            throw null;
                        }
                        Socket socket = connection.socket;
                        if (socket == null) {
                            ValueUtils.throwNullPointer();
                            throw null;
                        }
                        Bounds.closeQuietly(socket);
                    } else if (j2 == -1) {
                        return;
                    }
                    try {
                        ConnectionPool poolRef = (ConnectionPool) this.payload;
                        byte[] bArr2 = Bounds.EMPTY_BYTES;
                        // Splits the nanosecond wait for Object.wait(long, int): 1,500,000 ns
                        // gives 1 ms and 500,000 ns.
                        long j6 = j2 / 1000000;
                        synchronized (poolRef) {
                            int i3 = (int) (j2 - (1000000 * j6));
                            // wait(0, 0) would block until notified, so a zero wait skips straight
                            // to the next pass.
                            if (j6 > 0 || i3 > 0) {
                                poolRef.wait(j6, i3);
                            }
                        }
                    } catch (InterruptedException unused) {
                        // When interrupted, every connection with no allocations is marked
                        // noNewExchanges and removed under the lock, then closed outside it. The
                        // loop then continues.
                        ConnectionPool interruptedPool = (ConnectionPool) this.payload;
                        ArrayList<Connection> arrayList = new ArrayList<>();
                        synchronized (interruptedPool) {
                            Iterator<Connection> it = interruptedPool.connections.iterator();
                            it.getClass();
                            while (it.hasNext()) {
                                Connection next4 = it.next();
                                if (next4.allocations.isEmpty()) {
                                    next4.noNewExchanges = true;
                                    arrayList.add(next4);
                                    it.remove();
                                }
                            }
                        }
                        Iterator<Connection> it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            Connection next5 = it2.next();
                            Socket socket2 = next5.socket;
                            if (socket2 == null) {
                                ValueUtils.throwNullPointer();
                                throw null;
                            }
                            Bounds.closeQuietly(socket2);
                        }
                    }
                }
            case 18:
                // Runs the pending remove, move, change and add animations in order
                RecyclerView recyclerView = (RecyclerView) this.payload;
                ItemAnimator itemAnimator = recyclerView.S;
                if (itemAnimator != null) {
                    DefaultItemAnimator animatorRef = (DefaultItemAnimator) itemAnimator;
                    // The value read here is the fade length for removes. It is also the delay
                    // before moves, changes and adds when removes were pending.
                    long removeDuration = animatorRef.d;
                    ArrayList pendingRemoves = animatorRef.h;
                    boolean isPendingRemovesEmpty = pendingRemoves.isEmpty();
                    ArrayList pendingMoves = animatorRef.j;
                    boolean isPendingMovesEmpty = pendingMoves.isEmpty();
                    ArrayList pendingChanges = animatorRef.k;
                    boolean isPendingChangesEmpty = pendingChanges.isEmpty();
                    ArrayList pendingAdds = animatorRef.i;
                    boolean isPendingAddsEmpty = pendingAdds.isEmpty();
                    
                    // With nothing pending no animation starts; only the field cleared at the end
                    // changes.
                    if (!isPendingRemovesEmpty || !isPendingMovesEmpty || !isPendingAddsEmpty || !isPendingChangesEmpty) {
                        for (Object pendingRemove : pendingRemoves) {
                            ItemHolder h = (ItemHolder) pendingRemove;
                            View viewA = h.itemView;
                            ViewPropertyAnimator animator = viewA.animate();
                            animatorRef.q.add(h);
                            // Each remove fades its item view to alpha 0 over that duration, with
                            // a FadeOutListener for the same holder.
                            animator.setDuration(removeDuration).alpha(0.0f).setListener(new FadeOutListener(animatorRef, h, animator, viewA)).start();
                        }
                        // Cleared after starting, so a later call does not animate the same
                        // removes twice.
                        pendingRemoves.clear();
                        if (!isPendingMovesEmpty) {
                            ArrayList moveGroup = new ArrayList();
                            // Moves are copied into a new group before the pending list is
                            // cleared, so the delayed runnable keeps its own list.
                            moveGroup.addAll(pendingMoves);
                            animatorRef.m.add(moveGroup);
                            pendingMoves.clear();
                            PostAnimationRunnable movePost = new PostAnimationRunnable(animatorRef, moveGroup, (byte) 0);
                            // Moves start after the removes' duration when any removes were
                            // pending, otherwise at once.
                            if (!isPendingRemovesEmpty) {
                                // get(0) cannot fail here because the group was copied from a
                                // non-empty list; the delay is posted on that item's view.
                                View postView = ((MoveInfo) moveGroup.get(0)).a.itemView;
                                WeakHashMap viewPropertyAnimator = ViewTransitionNames.viewMap;
                                postView.postOnAnimationDelayed(movePost, removeDuration);
                            } else {
                                movePost.run();
                            }
                        }
                        if (!isPendingChangesEmpty) {
                            ArrayList changeGroup = new ArrayList();
                            changeGroup.addAll(pendingChanges);
                            animatorRef.n.add(changeGroup);
                            pendingChanges.clear();
                            PostAnimationRunnable changePost = new PostAnimationRunnable(animatorRef, changeGroup, (byte) 1);
                            // Changes follow the same rule as moves: they are delayed by the
                            // remove duration only when removes were pending.
                            if (!isPendingRemovesEmpty) {
                                View postView2 = ((ChangeInfo) changeGroup.get(0)).a.itemView;
                                WeakHashMap viewPropertyAnimator2 = ViewTransitionNames.viewMap;
                                postView2.postOnAnimationDelayed(changePost, removeDuration);
                            } else {
                                changePost.run();
                            }
                        }
                        if (!isPendingAddsEmpty) {
                            ArrayList addGroup = new ArrayList();
                            addGroup.addAll(pendingAdds);
                            animatorRef.l.add(addGroup);
                            pendingAdds.clear();
                            PostAnimationRunnable addPost = new PostAnimationRunnable(animatorRef, addGroup, (byte) 2);
                            // Adds run at once only when no other kind was pending.
                            if (isPendingRemovesEmpty && isPendingMovesEmpty && isPendingChangesEmpty) {
                                addPost.run();
                            } else {
                                long delayBefore = isPendingRemovesEmpty ? 0L : removeDuration;
                                // Adds wait for the removes plus the longer of field e (when moves
                                // are pending) and field f (when changes are pending). For
                                // example, removes at 120 ms, e at 250 ms and no changes give 370
                                // ms.
                                long delayAfter = Math.max(isPendingMovesEmpty ? 0L : animatorRef.e, isPendingChangesEmpty ? 0L : animatorRef.f) + delayBefore;
                                View postView3 = ((ItemHolder) addGroup.get(0)).itemView;
                                WeakHashMap viewPropertyAnimator3 = ViewTransitionNames.viewMap;
                                postView3.postOnAnimationDelayed(addPost, delayAfter);
                            }
                        }
                    }
                }
                recyclerView.t0 = false;
                return;
            case 19:
                RoomPreview roomPreviewCtx = (RoomPreview) this.payload;
                // Returns to MainActivity only while the preview is active; finish runs in both
                // cases.
                if (roomPreviewCtx.active) {
                    Intent intent2 = new Intent(roomPreviewCtx, MainActivity.class);
                    intent2.setFlags(67108864);
                    intent2.setFlags(131072);
                    roomPreviewCtx.startActivity(intent2);
                }
                roomPreviewCtx.finish();
                return;
            case 20:
                // Runs the wrapped Runnable and reports any Exception under Executor; an Error is
                // not caught and leaves run.
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Exception innerEx) {
                    ErrorReporter.report(innerEx, "Executor", "Background execution failure.");
                    return;
                }
            case 21:
                SearchView$SearchAutoComplete autoCompleteView = (SearchView$SearchAutoComplete) this.payload;
                // When field f is set, the soft keyboard is requested for this view, then f is
                // cleared so the request is made once.
                if (autoCompleteView.f) {
                    ((InputMethodManager) autoCompleteView.getContext().getSystemService("input_method")).showSoftInput(autoCompleteView, 0);
                    autoCompleteView.f = false;
                    return;
                }
                return;
            case 22:
                ((StaggeredGridLayoutManager) this.payload).B0();
                return;
            case 23:
                boolean bool_sideload3 = Toggle.sideLoadEnabled;
                ScreenActionThread screenThread = (ScreenActionThread) this.payload;
                Context screenContext = screenThread.screen;
                // The intent is built with the screen's application context, while the screen
                // itself starts it.
                Intent mainActivityIntent = new Intent(screenContext.getApplicationContext(), MainActivity.class);
                mainActivityIntent.setFlags(67108864);
                mainActivityIntent.setFlags(131072);
                screenContext.startActivity(mainActivityIntent);
                return;
            case 24:
                StartScreen startScreen = (StartScreen) this.payload;
                // No finishing check here, unlike the MainActivity toasts.
                Toast dateErrorToast = Toast.makeText(startScreen, startScreen.getString(R.string.dateAndTimeError), 1);
                dateErrorToast.show();
                return;
            case 25:
                // Sets showGuidedTour to true and Eula to false through the listener's editor in
                // one apply, then opens LogIn1 from the start screen.
                MultiClickListener clickListener = (MultiClickListener) ((BackgroundTask3) this.payload).payload;
                ((SharedPreferences.Editor) clickListener.state).putString("showGuidedTour", "true");
                ((SharedPreferences.Editor) clickListener.state).putString("Eula", "false");
                ((SharedPreferences.Editor) clickListener.state).apply();
                Intent loginIntent = new Intent(((StartScreen) clickListener.target).getApplicationContext(), LogIn1.class);
                loginIntent.setFlags(67108864);
                loginIntent.setFlags(131072);
                ((StartScreen) clickListener.target).startActivity(loginIntent);
                return;
            case 26:
                ScreenActionThread loginScreenThread = (ScreenActionThread) this.payload;
                Context loginScreenContext = loginScreenThread.screen;
                // Same launch as case 23 but targeting LogIn1.
                Intent loginLaunchIntent = new Intent(loginScreenContext.getApplicationContext(), LogIn1.class);
                loginLaunchIntent.setFlags(67108864);
                loginLaunchIntent.setFlags(131072);
                loginScreenContext.startActivity(loginLaunchIntent);
                return;
            case 27:
                View targetView = ((TextInputLayout) this.payload).c.g;
                // The click is followed by jumpDrawablesToCurrentState, so the view's drawables
                // show their end state without a transition.
                targetView.performClick();
                targetView.jumpDrawablesToCurrentState();
                return;
            case 28:
                ObjectHolder holder = (ObjectHolder) this.payload;
                // holder.first must be an Activity and holder.second a String; the string becomes
                // the long toast's text.
                Activity context = (Activity) holder.first;
                result = (String) holder.second;
                Toast.makeText(context, result, 1).show();
                return;
            // Any tag above 28, or a negative one, reaches here and needs a Toolbar payload.
            default:
                ((Toolbar) this.payload).u();
                return;
        }
    }

    /**
     * General constructor for every tag; nothing checks that the payload type suits the tag until
     * run casts it.
     */
    public UiResetRunnable(Object obj, byte b) {
        this.taskKind = b;
        this.payload = obj;
    }
}
