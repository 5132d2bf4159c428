/*
 * Loads the account's Google Calendar list off the UI thread and shows it in a spinner on the host
 * screen. The constructor builds the Calendar client on the host. It uses the account credential
 * when Play Services is available and the plain Google credential otherwise. onPreExecute shows a
 * progress dialog, and doInBackground runs fetchCalendars. Then onPostExecute fills the spinner,
 * or onCancelled handles the stored error. The task writes calendarService, calendarIdList,
 * userName, calendarNames and calendarIds directly on the host, and stages status strings under
 * dumpFile keys in the "MyPreferenceFile" preferences.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.CalendarList;
import com.google.api.services.calendar.model.CalendarListEntry;

import mibeto.MeetingRoomSchedule.Conn_frag_google;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CalendarLoadTask extends AsyncTask<Void, Void, String> {
    /**
     * onPostExecute checks this reference so it changes the UI only while the referenced screen
     * exists and is not finishing. The host itself is held strongly in a separate field.
     */
    public final WeakReference<Conn_frag_google> activityRef;
    /**
     * Built by fetchCalendars on the background thread and attached to the spinner in
     * onPostExecute. It stays null until a fetch completes.
     */
    public ArrayAdapter adapter;
    /**
     * Set by doInBackground just before it cancels the task, and read by onCancelled to choose the
     * recovery path. It stays null when the task is cancelled any other way.
     */
    public Exception lastError = null;
    public final ProgressDialog progressDialog;
    /**
     * One editor shared by every step. Staged values reach storage only when some step calls
     * apply.
     */
    public final SharedPreferences.Editor prefsEditor;
    public final Conn_frag_google host;

    public CalendarLoadTask(Conn_frag_google fragment, GoogleAccountCredential credential, GoogleCredential googleCredential, Conn_frag_google fragment2) throws java.security.GeneralSecurityException, IOException {
        host = fragment;
        // Mode 0 is Context.MODE_PRIVATE.
        prefsEditor = fragment.activity.getSharedPreferences("MyPreferenceFile", 0).edit();
        progressDialog = new ProgressDialog(host.activity);
        activityRef = new WeakReference<>(fragment2);
        host.calendarService = null;
        HttpTransport newCompatibleTransport = AndroidHttp.newCompatibleTransport();
        JacksonFactory defaultInstance = JacksonFactory.getDefaultInstance();
        // The account credential (GoogleAccountCredential) needs Play Services, so without them
        // the client is built from the GoogleCredential instead, with no application name.
        if (this.host.isPlayServicesAvailable()) {
            this.host.calendarService = new Calendar.Builder(newCompatibleTransport, defaultInstance, credential).setApplicationName("Google Calendar API").build();
        } else {
            this.host.calendarService = new Calendar.Builder(newCompatibleTransport, defaultInstance, googleCredential).build();
        }
    }

    /**
     * Runs on the background thread, and any IOException from the list request propagates to
     * doInBackground. Names and ids are appended in the same order, so spinner position i matches
     * calendarIdList index i. Example: entries {summary "Work", id "a1"} and {summary "me", id
     * "b2", primary true} give names [Work, Primary calendar], ids [a1, b2] and userName "b2".
     * Entries with an empty id are left out of both lists.
     */
    public final void fetchCalendars() throws IOException {
        Conn_frag_google conn_frag_google = host;
        Log.d("GoogleCalendar", "background Service: " + conn_frag_google.calendarService.toString());
        SharedPreferences.Editor editor = prefsEditor;
        // Staged before the request runs. It is persisted only if a later apply runs, either at
        // the end of this method or in onCancelled's generic error branch, which first overwrites
        // this key.
        editor.putString("dumpFileGoogleConnectionError", "Google connected successfully");
        new DateTime(System.currentTimeMillis());
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        List items = ((CalendarList) conn_frag_google.calendarService.calendarList().list().execute()).getItems();
        int size = items.size();
        Log.d("GoogleCalendar", "calendarNamesList" + arrayList2.toString());
        Log.d("GoogleCalendar", "calendarItems" + items.toString());
        Log.d("GoogleCalendar", "calendarSize" + String.valueOf(size));
        editor.putString("dumpFileGooCalendarSize", String.valueOf(size));
        List arrayList3 = new ArrayList();
        List arrayList4 = conn_frag_google.calendarIdList;
        // The host's own list is emptied and refilled in place from this background thread, so the
        // host sees only the current ids.
        arrayList4.clear();
        for (int i = 0; i < size; i++) {
            // String.valueOf turns a null summary or id into the text "null", so a missing id is
            // not caught by the empty-id check below.
            String valueOf = String.valueOf(((CalendarListEntry) items.get(i)).getSummary());
            String valueOf2 = String.valueOf(((CalendarListEntry) items.get(i)).getId());
            if (!valueOf2.equalsIgnoreCase("")) {
                Log.d("GoogleCalendar", "calendar Name : ".concat(String.valueOf(valueOf)));
                Log.d("GoogleCalendar", "calendar ID : ".concat(String.valueOf(valueOf2)));
                // getPrimary returns a Boolean that may be null, and the null check keeps
                // booleanValue from throwing.
                if (((CalendarListEntry) items.get(i)).getPrimary() != null && ((CalendarListEntry) items.get(i)).getPrimary().booleanValue()) {
                    host.userName = valueOf2;
                    valueOf = "Primary calendar";
                }
                // This check runs after the primary rename, so the primary calendar always keeps
                // the label "Primary calendar". Any other calendar whose name contains "Contacts"
                // is shown as "Birthdays".
                if (valueOf.contains("Contacts")) {
                    valueOf = "Birthdays";
                }
                arrayList2.add(valueOf);
                arrayList4.add(valueOf2);
                // The adapter gets its own list with the same names, separate from arrayList2,
                // which is used for logging and stored as text.
                arrayList3.add(valueOf);
            }
        }
        Log.d("GoogleCalendar", "calendarIDs".concat(String.valueOf(arrayList4)));
        Log.d("GoogleCalendar", "calendarIDs size" + String.valueOf(arrayList4.size()));
        // Both are stored in List.toString form, for example "[Work, Primary calendar]" and "[a1,
        // b2]".
        conn_frag_google.calendarNames = arrayList2.toString();
        conn_frag_google.calendarIds = arrayList4.toString();
        adapter = new ArrayAdapter(conn_frag_google, R.layout.spinner_item, arrayList3);
        editor.putString("dumpFileGooCalendarNamesSizeBefore", String.valueOf(arrayList2.size()));
        editor.putString("dumpFileGooCalendarNameStringBefore", String.valueOf(arrayList2));
        editor.putString("dumpFileGooCalendarIDsSizeBefore", String.valueOf(arrayList4.size()));
        editor.putString("dumpFileGooCalendarIDsStringBefore", String.valueOf(conn_frag_google.calendarIds));
        editor.apply();
    }

    /**
     * Returns "success" or null. On any exception it records the error and calls cancel(true), so
     * AsyncTask calls onCancelled instead of onPostExecute. In test builds the error is also
     * posted to the UI thread through TaskErrorRunnable.
     */
    @Override
    public final String doInBackground(Void... voidArr) {
        try {
            fetchCalendars();
            return "success";
        } catch (Exception e) {
            if (Toggle.testBuild) {
                host.runOnUiThread(new TaskErrorRunnable(this, e, (byte) 10, false));
            }
            lastError = e;
            cancel(true);
            return null;
        }
    }

    /**
     * Runs on the UI thread and dismisses the progress dialog first. A Play Services availability
     * error shows Google's error dialog with request code 1002. An auth error that needs user
     * consent launches its intent with request code 1001, and the result comes back to the host.
     * Any other error is shown in a toast and persisted. With no recorded error, the cancellation
     * itself is reported and persisted.
     */
    @Override
    public final void onCancelled() {
        Log.d("GoogleCalendar", "on cancelled");
        progressDialog.dismiss();
        Exception exception = lastError;
        SharedPreferences.Editor editor = prefsEditor;
        Conn_frag_google conn_frag_google = host;
        String string;
        if (exception != null) {
            Log.d("GoogleCalendar", "mLastError : ".concat(String.valueOf(exception.getCause())));
            if (lastError.getCause() != null && Toggle.testBuild) {
                conn_frag_google.runOnUiThread(new CalendarLoadErrorToast(this, (byte) 0));
            }
            Exception exception2 = lastError;
            if (exception2 instanceof GooglePlayServicesAvailabilityIOException) {
                int connectionStatusCode = ((GooglePlayServicesAvailabilityIOException) exception2).getConnectionStatusCode();
                GoogleApiAvailability.getInstance().getErrorDialog(conn_frag_google, connectionStatusCode, 1002).show();
            } else if (exception2 instanceof UserRecoverableAuthIOException) {
                conn_frag_google.startActivityForResult(((UserRecoverableAuthIOException) exception2).getIntent(), 1001);
            } else {
                // Prefers the underlying cause: a wrapper exception whose cause is a network error
                // shows that network error. An exception with no cause is shown as itself.
                Throwable cause = exception2.getCause() != null ? exception2.getCause() : exception2;
                Toast.makeText(conn_frag_google, "The following error occurred:\n" + cause, Toast.LENGTH_LONG).show();
                editor.putString("dumpFileGoogleConnectionError", String.valueOf(cause));
                editor.apply();
            }
        } else {
            if (Toggle.testBuild) {
                conn_frag_google.runOnUiThread(new CalendarLoadErrorToast(this, (byte) 1));
            }
            string = "Req Cancelled";
            Toast.makeText(conn_frag_google, string, Toast.LENGTH_LONG).show();
            editor.putString("dumpFileGoogleConnectionError", string);
            editor.apply();
        }
    }

    /**
     * Does nothing unless the weakly referenced screen is still present and not finishing, and in
     * that case even the progress dialog is left open. A non-null result attaches the adapter,
     * selects the primary calendar if one is listed, and shows the primary calendar's id.
     */
    @Override
    public final void onPostExecute(String obj) {
        Log.d("GoogleCalendar", "post executor");
        Conn_frag_google conn_frag_google = (Conn_frag_google) activityRef.get();
        if (conn_frag_google != null && !conn_frag_google.isFinishing()) {
            Conn_frag_google conn_frag_google2 = host;
            if (obj == null) {
                Toast.makeText(conn_frag_google2, conn_frag_google2.getString(R.string.ConnGoogleToast6), Toast.LENGTH_LONG).show();
                host.calendarSpinner.setAdapter(null);
            } else {
                conn_frag_google2.calendarSpinner.setAdapter(adapter);
                // getPosition matches with equals and returns -1 when absent. For example, with
                // names [Work, Primary calendar] it returns 1 and the spinner selects that item.
                int position = adapter.getPosition("Primary calendar");
                Log.d("GoogleCalendar", "Primary calendar: " + position);
                if (position != -1) {
                    host.calendarSpinner.setSelection(position);
                }
                host.usernameText.setText(host.userName);
                Toast.makeText(host, host.getString(R.string.ConnGoogleToast7), Toast.LENGTH_LONG).show();
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Runs on the UI thread before doInBackground, so the dialog is visible while the calendar
     * list loads.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Log.d("GoogleCalendar", "pre executor");
        progressDialog.setMessage("\tLoading...");
        progressDialog.show();
    }
}
