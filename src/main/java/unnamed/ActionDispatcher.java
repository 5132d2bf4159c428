/*
 * Routes many unrelated callbacks through one class: the byte kind picks the branch, and the
 * single target field holds the object that branch works on. Constructors build the target from
 * the kind, take it from the caller, or, for kind 16, fill a Hashtable by parsing a mime-types
 * style text source through loadFromReader and then parseMimeLine. Each callback casts target to
 * the type it expects, so a dispatcher must be created with a target that matches the callbacks it
 * will receive. The booking, registration, update and refresh-rate branches read and write
 * SharedPreferences and call into MainActivity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Region;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.firebase.auth.FirebaseAuth;

import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class ActionDispatcher implements ListLoadedListener, ResultCallback3, ValuesResultListener, LogSink, DateTimeListener, ListTarget, ResultListener, TimeSelectedListener, TaskOutcomeCallback, SignInCallback {
    /**
     * Chooses the branch in methods that switch on it; methods that do not switch ignore it.
     */
    public final byte kind;
    /**
     * Its runtime type depends on how the dispatcher was built, and every method casts it without
     * checking, so a wrong pairing throws ClassCastException at the first callback.
     */
    public Object target;

    public ActionDispatcher(byte b) {
        this.kind = b;
        switch (b) {
            // The helper variant depends only on whether the device runs API 28 or newer.
            case 21:
                this.target = Build.VERSION.SDK_INT >= 28 ? new ParserHelper((byte) 17) : new ParserHelper((byte) 18);
                return;
            case 22:
                this.target = new LongKeyedArray(null);
                return;
            case 27:
                this.target = new LinkedHashSet();
                return;
            case 28:
                this.target = new Region();
                return;
            default:
                ValueStore valueStore = new ValueStore();
                this.target = valueStore;
                // The store is entered at most once here; the warning is only logged, and enter()
                // still runs after it.
                if (!valueStore.composing) {
                    if (valueStore.entered) {
                        Diagnostics.warn("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    valueStore.enter();
                    valueStore.entered = true;
                    return;
                }
                return;
        }
    }

    @Override
    public void onListLoaded(ArrayList list) {
        // The list goes into slot 0 before the latch is counted down, so a thread that wakes from
        // await on that latch reads the list, not an empty slot.
        PendingListResult pendingListResult = (PendingListResult) this.target;
        ((List[]) pendingListResult.resultSlot)[0] = list;
        ((CountDownLatch) pendingListResult.latch).countDown();
    }

    @Override
    public void onTimeChosen(int hourOfDay, int minute) {
        // Kind 5 formats with Locale.US and calls bookRoomOtherTime; every other kind formats with
        // the activity's language code and calls bookRoomOtherTimeLocalized. Apart from that, the
        // two branches run the same steps.
        switch (this.kind) {
            case 5: {
                // The calendar starts at the current moment and only hour, minute and second are
                // replaced, so the booking is always for today at the chosen time.
                Calendar calendar = Calendar.getInstance();
                Locale locale = Locale.US;
                DateFormat monthFirstFormat = new SimpleDateFormat("MMM-dd-yyyy", locale);
                DateFormat dayFirstFormat = new SimpleDateFormat("dd-MMM-yyyy", locale);
                DateFormat twelveHourFormat = new SimpleDateFormat("h:mm a", locale);
                DateFormat twentyFourHourFormat = new SimpleDateFormat("HH:mm", locale);
                calendar.set(11, hourOfDay);
                calendar.set(12, minute);
                calendar.set(13, 0);
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                int hour = calendar.get(11);
                int minuteOfHour = calendar.get(12);
                int second = calendar.get(13);
                StringBuilder sb = LogBuilders.labeledPair("year: ", year, month, " month: ", " day: ");
                LogBuilders.appendLabeledPair(sb, day, " hour: ", hour, " minute: ");
                Log.d("timetodisplay today:", sb.append(minuteOfHour).append(" second: ").append(second).toString());
                TimerCancelClickListener otherTimeBooking = (TimerCancelClickListener) this.target;
                SharedPreferences preferences = otherTimeBooking.preferences;
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("highlightTodayOrMoreSlots", "today");
                edit.putString("bookRoomOtherTimeYear", String.valueOf(year));
                // Calendar months count from zero, so the stored month is shifted by one; the
                // third month is read back as 2 and stored as "3".
                edit.putString("bookRoomOtherTimeMonth", String.valueOf(month + 1));
                edit.putString("bookRoomOtherTimeDay", String.valueOf(day));
                edit.apply();
                MainActivity activity = otherTimeBooking.activity;
                // Any casing of "Month day" selects the month-first pattern; every other style
                // gets day-first.
                String dateText = activity.dateFormatStyle.equalsIgnoreCase("Month day") ? monthFirstFormat.format(calendar.getTime())
                        : dayFirstFormat.format(calendar.getTime());
                // A choice of 14:05 becomes "2:05 PM" in 12-hour mode and "14:05" in 24-hour mode.
                String timeText = !activity.use24HourFormat ? twelveHourFormat.format(calendar.getTime()) : twentyFourHourFormat.format(calendar.getTime());
                MainActivity bookingActivity = otherTimeBooking.activity;
                String dateTimeText = TextHelpers.concatThree(dateText, " ", timeText);
                // apply() updates the in-memory preferences at once, so the read below sees the
                // "today" just written. The duration must be a decimal string, or parseInt throws
                // NumberFormatException; when it is unset, it defaults to 30.
                bookingActivity.bookRoomOtherTime(Integer.parseInt(preferences.getString("bookRoomOtherTimeDuration", "30")), dateTimeText,
                        preferences.getString("highlightTodayOrMoreSlots", "today"), preferences.getString("minsOrBlocksStr", "mins"),
                        preferences.getString("selectedDailyBlockStr", "morning"));
                return;
            }
            default: {
                Calendar calendar = Calendar.getInstance();
                TimerCancelClickListener otherTimeBooking = (TimerCancelClickListener) this.target;
                MainActivity activity = otherTimeBooking.activity;
                // Each Locale is built from activity.languageCode, so month names and the AM/PM
                // marker follow the app's language, not the device's.
                DateFormat monthFirstFormat = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.languageCode));
                DateFormat dayFirstFormat = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.languageCode));
                DateFormat twelveHourFormat = new SimpleDateFormat("h:mm a", new Locale(activity.languageCode));
                DateFormat twentyFourHourFormat = new SimpleDateFormat("HH:mm", new Locale(activity.languageCode));
                calendar.set(11, hourOfDay);
                calendar.set(12, minute);
                calendar.set(13, 0);
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                int hour = calendar.get(11);
                int minuteOfHour = calendar.get(12);
                StringBuilder sb = LogBuilders.labeledPair("year: ", year, month, " month: ", " day: ");
                LogBuilders.appendLabeledPair(sb, day, " hour: ", hour, " minute: ");
                Log.d("timetodisplay today:", sb.append(minuteOfHour).append(" second: 0").toString());
                SharedPreferences preferences = otherTimeBooking.preferences;
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("highlightTodayOrMoreSlots", "today");
                edit.putString("bookRoomOtherTimeYear", String.valueOf(year));
                edit.putString("bookRoomOtherTimeMonth", String.valueOf(month + 1));
                edit.putString("bookRoomOtherTimeDay", String.valueOf(day));
                edit.apply();
                String dateText = activity.dateFormatStyle.equalsIgnoreCase("Month day") ? monthFirstFormat.format(calendar.getTime())
                        : dayFirstFormat.format(calendar.getTime());
                String timeText = !activity.use24HourFormat ? twelveHourFormat.format(calendar.getTime()) : twentyFourHourFormat.format(calendar.getTime());
                MainActivity bookingActivity = otherTimeBooking.activity;
                String dateTimeText = TextHelpers.concatThree(dateText, " ", timeText);
                bookingActivity.bookRoomOtherTimeLocalized(Integer.parseInt(preferences.getString("bookRoomOtherTimeDuration", "30")), dateTimeText,
                        preferences.getString("highlightTodayOrMoreSlots", "today"), preferences.getString("minsOrBlocksStr", "mins"),
                        preferences.getString("selectedDailyBlockStr", "morning"));
                return;
            }
        }
    }

    @Override
    public void onFinished() {
        // Only logs; nothing else happens on this callback.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void notifyViewVisibility(View view, int i, boolean z) {
        // The call is skipped below API 27, and target must then be an AutofillManager.
        if (Build.VERSION.SDK_INT >= 27) {
            ((AutofillManager) this.target).notifyViewVisibilityChanged(view, i, z);
        }
    }

    @Override
    public void onGpioStatusResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        try {
            // The response body is only logged; the value stored below comes from the controller,
            // not from the JSON.
            Log.d("volleyLib", "response : 27680" + jSONObject.toString());
            LightController lightController = (LightController) this.target;
            ((SharedPreferences.Editor) lightController.target).putString("qbicGpioRelayStatus", (String) lightController.relayStatus).apply();
        } catch (Exception e) {
            LogBuilders.logException(e, new StringBuilder("error : 27686 "), "volleyLib");
        }
    }

    @Override
    public void onTimeSet(int i, int i2) {
        // Both parts are zero-padded to two digits, so 9 and 5 give "09:05".
        String joinThree = AppHelpers.joinThree(String.format("%02d", Integer.valueOf(i)), ":", String.format("%02d", Integer.valueOf(i2)));
        ((SettingsClickListener) this.target).settings.timeText.setText(joinThree);
    }

    @Override
    public void onResult(String str) {
        switch (this.kind) {
            case 2: {
                // In kind 2, the listener sits one level deeper, inside a MultiCaseCountDownTimer
                // target.
                PopupClickListener popupClickListener = (PopupClickListener) ((MultiCaseCountDownTimer) this.target).target;
                FirebaseAuth.getInstance().getCurrentUser();
                Log.d("decideAndShowPopup", "firebaseUserStatus :  ".concat(str));
                // Only this status is acted on; any other string is just logged.
                if (str.equalsIgnoreCase("emailVerificationFailed")) {
                    Log.d("manualReg", " 22865 ");
                    // When the user ticked don't-show-again, no dialog is built and the reference
                    // is cleared instead.
                    if (!((SharedPreferences) popupClickListener.dialogOrPrefs).getBoolean("dontShowAgainCheckedReg", false)) {
                        MainActivity mainActivity = popupClickListener.activity;
                        mainActivity.demoDisplayDialog = mainActivity.showDemoDisplayDialog(popupClickListener.tag, (String) popupClickListener.timers);
                        Dialog dialog = popupClickListener.activity.demoDisplayDialog;
                        // roomBusy is set only when a dialog exists and is not already showing;
                        // both paths log the current flag.
                        if (dialog != null && !dialog.isShowing()) {
                            popupClickListener.activity.roomBusy = true;
                            BooleanLog.appendAndLog(new StringBuilder("alertDialogRegistrationPopupShow 18771 : "), popupClickListener.activity.roomBusy,
                                    "decideAndShowPopup");
                        } else {
                            BooleanLog.appendAndLog(new StringBuilder("alertDialogRegistrationPopupShow 18771 : "), popupClickListener.activity.roomBusy,
                                    "decideAndShowPopup");
                        }
                    } else {
                        popupClickListener.activity.demoDisplayDialog = null;
                    }
                }
                return;
            }
            default: {
                RegistrationCheckTask registrationCheckTask = (RegistrationCheckTask) this.target;
                MainActivity mainActivity = registrationCheckTask.activity;
                SharedPreferences.Editor editor = registrationCheckTask.prefsEditor;
                Log.d("RegPopup : ", "firebaseUserStatus 6285 :  ".concat(str));
                // The check is cancelled before registration is completed; any other status only
                // logs and leaves the check running.
                if (str.equalsIgnoreCase("emailVerified")) {
                    Log.d("RegPopup", " emailVerified 6282 ");
                    // The flag is stored as the string "true", not as a boolean.
                    editor.putString("firebaseUserEmailVerified", "true");
                    editor.apply();
                    mainActivity.cancelRegistrationCheck();
                    mainActivity.completeRegistration();
                } else {
                    Log.d("RegPopup", "emailVerificationFailed 6292 : ");
                }
                return;
            }
        }
    }

    @Override
    public void onResult(FirebaseValues values) {
        switch (this.kind) {
            case 11: {
                SettingsHelper settingsHelper = (SettingsHelper) this.target;
                try {
                    // A null result, an unsuccessful purchase or an exception while saving all
                    // fall back to queryPurchases.
                    if (values != null && values.purchaseSuccess) {
                        settingsHelper.saveLinkedSubscription(values);
                    } else {
                        settingsHelper.queryPurchases();
                    }
                } catch (Exception e) {
                    Log.d("linkSubscription", "MainActivity callback exception: " + e.toString());
                    settingsHelper.queryPurchases();
                }
                return;
            }
            default: {
                NextMeetingTask nextMeetingTask = (NextMeetingTask) ((UiResetRunnable) this.target).payload;
                AppHelpers.logAppended(new StringBuilder(" : getUpdateVersionOD : "), values.bookingText, "odupdate");
                // An empty remote value skips the update check.
                if (!values.bookingText.isEmpty()) {
                    // With an empty default, an unset aap_version makes parseInt throw
                    // NumberFormatException, which this method does not catch.
                    String buildNo = nextMeetingTask.preferences.getString("aap_version", "");
                    Log.d("odupdate", " : buildNo : " + buildNo);
                    // The update starts only when the remote number is strictly greater; a stored
                    // "41" against a remote "42" starts it, and an equal value does not.
                    // bookingColor supplies the download source.
                    if (Integer.parseInt(buildNo) < Integer.parseInt(values.bookingText)) {
                        Log.d("odupdate", "installUpdate 9948");
                        MainActivity mainActivity = nextMeetingTask.activity;
                        String downloadSource = values.bookingColor;
                        try {
                            // Only failures while creating or starting the task are caught and
                            // logged.
                            new BackgroundTask(mainActivity, downloadSource, mainActivity, (byte) 1).start();
                        } catch (Exception e2) {
                            AppHelpers.logExceptionBuilder(e2, new StringBuilder("downloaded Exception : "), "odupdate");
                        }
                    }
                }
                return;
            }
        }
    }

    // Lines ending in a backslash are joined with the following line.
    public void loadFromReader(BufferedReader bufferedReader) throws IOException {
        String readLine;
        // Holds the text gathered so far from lines that ended in a backslash, with that backslash
        // removed; null when no join is pending.
        String str = null;
        while (true) {
            readLine = bufferedReader.readLine();
            if (readLine != null) {
                if (str != null) {
                    readLine = str.concat(readLine);
                }
                int length = readLine.length();
                // Checking the length first keeps an empty line from reaching charAt(-1). The line
                // "a \" followed by "b" becomes one line "a b".
                if (readLine.length() <= 0 || readLine.charAt(length - 1) != '\\') {
                    parseMimeLine(readLine);
                    str = null;
                } else {
                    str = readLine.substring(0, length - 1);
                }
            } else {
                // A joined line still pending at end of input is parsed anyway, so a trailing
                // backslash on the last line does not lose it.
                if (str != null) {
                    parseMimeLine(str);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Each extension maps to a MimeExtensionEntry in the target Hashtable. A later line that names
     * the same extension replaces the earlier mapping.
     */
    public void parseMimeLine(String str) {
        Hashtable hashtable = (Hashtable) this.target;
        String trim = str.trim();
        // Blank lines and lines starting with '#' are ignored.
        if (trim.length() != 0 && trim.charAt(0) != '#') {
            // An '=' after the first character selects the key=value form, as in "type=text/html
            // exts=htm,html"; otherwise the whitespace form below is used.
            if (trim.indexOf(61) > 0) {
                MimeTokenizer mimeTokenizer = new MimeTokenizer();
                // The tokenizer's fields are set by hand before hasNext or next is called.
                mimeTokenizer.items = new Vector();
                mimeTokenizer.position = 0;
                mimeTokenizer.source = trim;
                mimeTokenizer.length = trim.length();
                String str2 = null;
                while (mimeTokenizer.hasNext()) {
                    String next = mimeTokenizer.next();
                    // Each next() consumes a token, so a pair needs its key, an "=" and a value in
                    // that order; a missing piece yields null.
                    String str3 = (!mimeTokenizer.hasNext() || !mimeTokenizer.next().equals("=") || !mimeTokenizer.hasNext()) ? null : mimeTokenizer.next();
                    // A malformed pair stops the rest of the line, but extensions added earlier
                    // from it stay in the table.
                    if (str3 == null) {
                        if (MimeLog.isEnabled()) {
                            MimeLog.log("Bad .mime.types entry: ".concat(trim));
                            return;
                        }
                        return;
                    }
                    // Pairs are handled left to right, so type must come before exts; otherwise
                    // the entries get the type from an earlier pair or null.
                    if (next.equals("type")) {
                        str2 = str3;
                    } else if (next.equals("exts")) {
                        StringTokenizer stringTokenizer2 = new StringTokenizer(str3, ",");
                        while (stringTokenizer2.hasMoreTokens()) {
                            String nextToken = stringTokenizer2.nextToken();
                            MimeExtensionEntry mimeExtensionEntry = new MimeExtensionEntry(str2, nextToken);
                            hashtable.put(nextToken, mimeExtensionEntry);
                            if (MimeLog.isEnabled()) {
                                MimeLog.log("Added: ".concat(mimeExtensionEntry.toString()));
                            }
                        }
                    }
                }
                return;
            }
            // Whitespace form: the first token is the type and every later token is an extension,
            // as in "text/plain txt text"; a type with no extensions adds nothing.
            StringTokenizer stringTokenizer3 = new StringTokenizer(trim);
            if (stringTokenizer3.countTokens() != 0) {
                String nextToken2 = stringTokenizer3.nextToken();
                while (stringTokenizer3.hasMoreTokens()) {
                    String nextToken3 = stringTokenizer3.nextToken();
                    MimeExtensionEntry mimeExtensionEntry2 = new MimeExtensionEntry(nextToken2, nextToken3);
                    hashtable.put(nextToken3, mimeExtensionEntry2);
                    if (MimeLog.isEnabled()) {
                        MimeLog.log("Added: ".concat(mimeExtensionEntry2.toString()));
                    }
                }
            }
        }
    }

    /**
     * Leaves target null; it must be assigned before any method that casts it is called.
     */
    public ActionDispatcher(byte b, boolean z) {
        this.kind = b;
    }

    public void setRegion(PixelBounds bounds) {
        ((Region) this.target).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * The stream is read as ISO-8859-1. The caller keeps ownership of the stream; this constructor
     * does not close it.
     */
    public ActionDispatcher(InputStream inputStream) throws IOException {
        this.kind = (byte) 16;
        this.target = new Hashtable();
        loadFromReader(new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1")));
    }

    public ActionDispatcher(String str) throws IOException {
        this.kind = (byte) 16;
        this.target = new Hashtable();
        File file = new File(str);
        // A missing file throws here, before the try, so there is nothing to close in that case.
        FileReader fileReader = new FileReader(file);
        try {
            loadFromReader(new BufferedReader(fileReader));
        } finally {
            try {
                // The reader is always closed, and an error while closing is ignored so it cannot
                // hide one from parsing.
                fileReader.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The target table, keyed by event id, keeps state only for ids whose last event was down.
     * Each new snapshot pairs the current event with that earlier state, and the result is
     * returned in a new ViewHelper.
     */
    public ViewHelper updateEntries(ObjectHolder objectHolder, AccessibilityOwner accessibilityOwner) {
        LongKeyedArray context2 = (LongKeyedArray) this.target;
        ArrayList arrayList = (ArrayList) objectHolder.first;
        LongKeyedArray context22 = new LongKeyedArray(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            EventRecord eventRecord = (EventRecord) arrayList.get(i);
            long j = eventRecord.id;
            CachedValue cachedValue = (CachedValue) context2.get(j);
            // For an id not seen while down, the previous uptime and position equal the current
            // ones, and previous-down is false.
            long j2 = cachedValue == null ? eventRecord.uptime : cachedValue.uptime;
            boolean z = cachedValue == null ? false : cachedValue.down;
            // A cached position is passed through resolveValue before use, while an uncached one
            // is copied from the event as is.
            long j3 = cachedValue == null ? eventRecord.position : accessibilityOwner.resolveValue(cachedValue.position);
            long j4 = eventRecord.id;
            context22.put(j4, new EventSnapshot(j4, eventRecord.uptime, eventRecord.position, eventRecord.down, eventRecord.pressure, j2, j3, z, eventRecord.pointerType, eventRecord.hoverActive, eventRecord.history, eventRecord.scrollDelta, eventRecord.originalPosition, eventRecord.buttonState));
            boolean z2 = eventRecord.down;
            // Down events refresh the cache with the current uptime and screen position. An up
            // event removes the id, so its next event starts fresh.
            if (z2) {
                context2.put(j, new CachedValue(eventRecord.uptime, eventRecord.screenPosition, z2));
            } else {
                context2.remove(j);
            }
        }
        return new ViewHelper(context22, objectHolder, (byte) 28, false);
    }

    @Override
    public void onUpdate(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Only codes 6, 7 and 8 treat obj as a Throwable and log at error level. Code 9 and
        // unknown codes log an empty message.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    public void initFastRefreshRate() {
        SharedPreferences preferences = (SharedPreferences) this.target;
        String str2 = "";
        // Runs only when neither a license nor a free-trial expiry is stored.
        if (preferences.getString("LicenseExpiryDate", "").equals("")
                && ((SharedPreferences) this.target).getString("FreeTrialExpiryDate", "").equals("")) {
            SharedPreferences.Editor edit = ((SharedPreferences) this.target).edit();
            // The allowance is granted once; after the flag is written, later calls change
            // nothing.
            if (((SharedPreferences) this.target).getString("allowedOneWeekFastRefreshRate", "").equalsIgnoreCase("")) {
                edit.putString("allowedOneWeekFastRefreshRate", "true");
                String startDate;
                try {
                    Calendar calendar = Calendar.getInstance();
                    // Hour, minute and second are cleared, so the start falls at the beginning of
                    // today.
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    startDate = String.valueOf(calendar.getTimeInMillis());
                } catch (Exception e) {
                    Log.d("fastRefreshRate", e.toString());
                    startDate = "";
                }
                edit.putString("oneWeekFastRefreshRateStartDateInMillis", startDate);
                // The end lies this many days after today, at the start of that day; with the
                // default "7", that is seven days ahead. A non-numeric setting is logged, and the
                // end is stored as an empty string.
                String str = ((SharedPreferences) this.target).getString("allowedFastRefreshRateDays", "7");
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(5, Integer.parseInt(str));
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    str2 = String.valueOf(calendar.getTimeInMillis());
                } catch (Exception e) {
                    Log.d("fastRefreshRate", e.toString());
                }
                edit.putString("oneWeekFastRefreshRateEndDateInMillis", str2);
                edit.apply();
            }
        }
    }

    /**
     * Synchronized on this dispatcher, so removals from the same set do not interleave.
     */
    public synchronized void removeListener(ProxyRoute proxyRoute) {
        // Throws NullPointerException for a null route before the set is touched.
        proxyRoute.getClass();
        ((LinkedHashSet) this.target).remove(proxyRoute);
    }

    @Override
    public void onResult(ThrowableError throwableError) {
        switch (this.kind) {
            case 1: {
                Log.d("volleyLib", throwableError.toString());
                // Kind 1 expects a LogIn1 activity as target and shows a long toast from its
                // string resources.
                Context context = (LogIn1) this.target;
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.PriceInfoFirebaseUserNotFound), Toast.LENGTH_LONG).show();
                return;
            }
            default:
                Log.d("volleyLib", throwableError.toString());
                ((SharedPreferences.Editor) this.target).putString("qbicGpioFound", "false").apply();
                return;
        }
    }

    /**
     * Used when the caller already holds the object that the chosen kind's callbacks cast target
     * to.
     */
    public ActionDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
