/*
 * Works as a Tasks success callback: the result object is ignored, and only the calendar type
 * given at construction is logged under the tag mrsCloudAuth.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** The calendar settings of one calendar type were written to the cloud: logged. */
public final class ResourceSuccessListener implements OnSuccessListener {
    public final String calendarType;

    public ResourceSuccessListener(String calendarType) {
        this.calendarType = calendarType;
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("mrsCloudAuth", "calendar settings written for " + calendarType);
    }
}
