/*
 * An AsyncTask whose real work happens in onPreExecute on the UI thread. That step may show a
 * progress dialog, checks authentication and, unless refresh is set, reloads admin values or
 * license status depending on Toggle.filterBypassed. doInBackground only logs and returns null.
 * onPostExecute only logs, and only while the activity is still alive.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.lang.ref.WeakReference;

public final class PremiumCheckTask extends AsyncTask {
    public final MainActivity activity;
    /**
     * Checked in onPostExecute so a finished or collected activity is skipped, while onPreExecute
     * works through the strong activity field.
     */
    public final WeakReference activityRef;
    public final boolean refresh;

    public PremiumCheckTask(MainActivity activity, MainActivity mainActivity, boolean refresh) {
        super();
        this.activity = activity;
        this.activityRef = new WeakReference(mainActivity);
        this.refresh = refresh;
    }

    @Override
    public final Object doInBackground(Object[] parms) {
        String[] cachePath = (String[]) parms;
        Log.d("premiumasync", "back");
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String arrayList = (String) obj;
        MainActivity arrayList2 = (MainActivity) this.activityRef.get();
        // get() returns null once the activity has been collected, and isFinishing covers an
        // activity that is closing but still referenced.
        if (arrayList2 != null && !arrayList2.isFinishing()) {
            Log.d("premiumasync", "post");
            Log.d("Freeze testing : ", "Line 11624");

            super.onPostExecute(obj);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        MainActivity activity = this.activity;

        // The flag is cleared before the dialog is shown, so one set flag produces at most one
        // dialog.
        if (activity.isAutoReleaseEnabled) {
            activity.isAutoReleaseEnabled = false;
            activity.showProgressDialog(activity.getString(R.string.MainActivityMessage1), true);
        }
        boolean sideLoadEnabled = Toggle.sideLoadEnabled;
            activity.checkUserAuthentication();
            // With refresh true, only the authentication check above runs.
            if (!refresh) {

                if (!Toggle.filterBypassed) {
                    Log.d("firebasevaluesadmin", "readingGoogleFirebaseDatabase 15168: ");
                    activity.refreshAdminValues(true, false);
                } else {
                    Log.d("firebasevaluesadmin", "readingNonGoogleDatabase 15168: ");
                    Log.d("authtoken", " premium_Expiry line 10293: ");
                    activity.checkLicenseStatus(true, false);
                }
            }

        Log.d("premiumasync", "pre");
    }
}
