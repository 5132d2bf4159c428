/*
 * Handles Firebase value events in one of two roles, fixed by the constructor used. Role 0, built
 * with a calendar reporting sync, prunes the snapshot's date-keyed children against two cutoffs
 * derived from the current day. It records the days it keeps in the owner's reportedDays map, then
 * starts a background task. Role 1, built for a fireBase owner, watches a flag. A string "true"
 * marks a push payload as received and resets the flag under the user's Settings node. A missing
 * value unregisters the listener held in the shared array.
 */
package unnamed;

import android.util.Log;

import com.google.api.services.calendar.Calendar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.syterel.exchange.Service;

import mibeto.MeetingRoomSchedule.FirebaseInstanceIdService;
import mibeto.MeetingRoomSchedule.fireBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ReportingEventListener implements ValueEventListener {

    /**
     * Holds the Calendar in role 0 and the shared one-slot listener array in role 1; only role 1
     * reads it.
     */
    public final Object listeners;
    public final String userId;
    public final Object owner;
    /**
     * 0 from the reporting constructor, 1 from the fireBase constructor; onCancelled logs only for
     * 0.
     */
    public final byte kind;
    /**
     * The Exchange service in role 0, and in role 1 the reference whose listener is removed.
     */
    public final Object target;

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        switch (this.kind) {
            case 0:
                Log.d("reporting", " error : " + databaseError.toString());
                return;
            default:
                return;
        }
    }

    private void reportError(DatabaseError databaseError) {
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        byte currentKind = this.kind;
        Object currentOwner = this.owner;
        switch (currentKind) {
            case 0:
                if (dataSnapshot.exists()) {
                    Date lastThreeMonthDate = new Date();
                    Date twoDaysAgoDate = new Date();
                    try {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.add(java.util.Calendar.DATE, -2);
                        // Formatting and reparsing with a date-only pattern truncates the time to
                        // midnight in the default time zone, so keys compare by day.
                        twoDaysAgoDate = new SimpleDateFormat("yyyy_MM_dd", Locale.US)
                                .parse(new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(calendar.getTime()));
                        // This is counted from the calendar already moved back two days, so the
                        // older cutoff is three months plus two days back.
                        calendar.add(java.util.Calendar.MONTH, -3);
                        lastThreeMonthDate = new SimpleDateFormat("yyyy_MM_dd", Locale.US)
                                .parse(new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(calendar.getTime()));
                    } catch (ParseException parseException) {
                        parseException.printStackTrace();
                    }
                    Log.d("reporting", " lastThreeMonthDate : " + lastThreeMonthDate);
                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        String key = childSnapshot.getKey();
                        Log.d("reporting", " key : " + key);
                        Date fetchedDate = new Date();
                        try {
                            fetchedDate = new SimpleDateFormat("yyyy_MM_dd", Locale.US).parse(key);
                            Log.d("reporting", " fetchedDate : " + fetchedDate);
                        } catch (ParseException parseException) {
                            parseException.printStackTrace();
                        }
                        if (lastThreeMonthDate == null || fetchedDate == null) continue;
                        // Example: a key four months old falls before the older cutoff and is
                        // deleted. A key ten days old lies between the cutoffs and is kept.
                        if (fetchedDate.before(lastThreeMonthDate)) {
                            Log.d("reporting", " 128 removing : " + fetchedDate);
                            childSnapshot.getRef().removeValue();
                            continue;
                        }
                        if (fetchedDate.before(twoDaysAgoDate)) {
                            ErrorLogger.logWithValue(" eventDaysToSkipReportingData : ", key, "reporting");
                            ((CalendarReportingSync) currentOwner).reportedDays.put(key, key);
                            continue;
                        }
                        // Anything not before the two-day cutoff is deleted, including keys
                        // exactly two days old and future keys. A key that fails to parse also
                        // lands here, because fetchedDate keeps the current time.
                        Log.d("reporting", " 136 removing : " + fetchedDate);
                        childSnapshot.getRef().removeValue();
                    }
                }
                // Runs after pruning whether or not the snapshot existed, passing this listener
                // and code 5.
                new BackgroundTask3(this, (byte) 5).start();
                return;
            default:
                ValueEventListener[] registeredListeners = (ValueEventListener[]) this.listeners;
                Log.d("channelpush", "from firebase");
                if (dataSnapshot.exists()) {
                    Log.d("channelpush", "adding listener and query");
                    // Compares with the string "true", so a stored Boolean true does not match.
                    if (dataSnapshot.getValue().equals("true")) {
                        FirebaseInstanceIdService.payloadReceived = true;
                        Log.d("channelpush", "googlePushNotificationReceived: true");
                        ((fireBase) currentOwner).myRef2.child(this.userId).child("Settings").child("Fetch_Google_Events").setValue("false");
                    }
                } else {
                    Log.d("channelpush", "removing listener and query");
                    ((Query) this.target).removeEventListener(registeredListeners[0]);
                    // Clears the shared slot so the array no longer refers to the removed
                    // listener.
                    registeredListeners[0] = null;
                }
                return;
        }
    }

    public ReportingEventListener(CalendarReportingSync calendarReportingSync, Service service, Calendar calendar, String userId) {
        this.kind = 0;
        this.owner = calendarReportingSync;
        this.target = service;
        this.listeners = calendar;
        this.userId = userId;
    }

    public ReportingEventListener(fireBase fireBaseInstance, String userId, DatabaseReference reference, ValueEventListener[] registeredListeners) {
        this.kind = 1;
        this.owner = fireBaseInstance;
        this.userId = userId;
        this.target = reference;
        this.listeners = registeredListeners;
    }
}
