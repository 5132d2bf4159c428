/*
 * Each event method builds a hit, copies every current property into it under an "&up_"-prefixed
 * key, and appends it to a static list that drops its oldest entry when full. The listener
 * callbacks depend on fields that only some instances have set: onResult casts context to the
 * login screen and posts its work to the UI thread, while onResponse needs activity and editor.
 * The compute methods cast b to the spec wrapper and loop over the initial vector's length, so
 * target and velocity must be at least that long.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.MeetingRoomSchedule.OD.R;

/**
 * The app's analytics wrapper: screens record user properties and events, which are built into
 * analytics hits (HitBuilders) carrying the current properties and kept in {@link #hits}.
 * The same type also serves three other roles its callers give it:
 * a connection-data listener for the login screen (context, editor, preferences, accountId: the
 * loaded configuration is applied), a company-logo download listener (activity, deviceCode,
 * editor, preferences: the image is saved and its path stored), and holder objects of library
 * code (b, c, executor; the transition value maps), and a vectorized animation built from a spring
 * specification (the compute... methods).
 */
public class AnalyticsTracker implements ResultListener, LogSink, Logger {
    /** Hits recorded since start, oldest first; at most MAX_HITS are kept. */
    public static final List<Map<String, String>> hits = new ArrayList<>();
    /**
     * With 200 kept, recording the 201st hit removes index 0 first, and removing the head of an
     * ArrayList shifts every remaining element.
     */
    private static final int MAX_HITS = 200;

    /**
     * Per instance; putting the same name again replaces its value, and only hits logged
     * afterwards carry the new value.
     */
    public final Map<String, String> properties = new HashMap<>();

    // Listener roles.
    public Context context;
    public Activity activity;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public String accountId;
    public String deviceCode;

    // Library holder roles.
    public Object b, c, executor;
    public final ArrayMap viewValues = new ArrayMap();
    public final SparseArray idValues = new SparseArray();
    public Object itemIdValues;
    public final ArrayMap nameValues = new ArrayMap();

    public AnalyticsTracker() {
    }

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    /** Vectorized animation role: each dimension runs the float animation the spec gives for it. */
    public AnalyticsTracker(TaggedWrapper spec) {
        // Stored in b, which dimension casts back to TaggedWrapper; the other constructors leave b
        // null, so the compute methods fail on those instances.
        this.b = spec;
    }

    private AnimationEasing dimension(int index) {
        return ((TaggedWrapper) b).getAnimation(index);
    }

    /** The longest duration of the dimensions. */
    public long computeDuration(AnimVector initial, AnimVector target, AnimVector velocity) {
        // Starts at 0, so an empty vector gives duration 0; for example, dimensions lasting 300
        // and 450 give 450.
        long longest = 0;
        for (int i = 0; i < initial.values.length; i++) {
            longest = Math.max(longest, dimension(i).durationOf(initial.get(i), target.get(i), velocity.get(i)));
        }
        return longest;
    }

    public AnimVector computeValue(long playTime, AnimVector initial, AnimVector target, AnimVector velocity) {
        // Builds a new vector on each call and leaves the inputs unchanged.
        AnimVector result = new AnimVector(initial.values.length);
        for (int i = 0; i < initial.values.length; i++) {
            result.set(i, dimension(i).valueAt(playTime, initial.get(i), target.get(i), velocity.get(i)));
        }
        return result;
    }

    public AnimVector computeVelocity(long playTime, AnimVector initial, AnimVector target, AnimVector velocity) {
        AnimVector result = new AnimVector(initial.values.length);
        for (int i = 0; i < initial.values.length; i++) {
            result.set(i, dimension(i).velocityAt(playTime, initial.get(i), target.get(i), velocity.get(i)));
        }
        return result;
    }

    /** The velocity each dimension has when its animation ends. */
    public AnimVector computeInitial(AnimVector initial, AnimVector target, AnimVector velocity) {
        AnimVector result = new AnimVector(initial.values.length);
        for (int i = 0; i < initial.values.length; i++) {
            AnimationEasing anim = dimension(i);
            // Each dimension is read at its own end, not at the longest duration; a dimension
            // lasting 300 gives its velocity at 300.
            long end = anim.durationOf(initial.get(i), target.get(i), velocity.get(i));
            result.set(i, anim.velocityAt(end, initial.get(i), target.get(i), velocity.get(i)));
        }
        return result;
    }

    public void setUserProperty(String name, String value) {
        properties.put(name, value);
    }

    public void setProperty(String name, String value) {
        setUserProperty(name, value);
    }

    public void setScreenProperty(String name, String value) {
        setUserProperty(name, value);
    }

    public void trackScreenProperty(String name, String value) {
        setUserProperty(name, value);
    }

    /** Records an event: category name, action value, with the current user properties. */
    public void logEvent(String name, String value) {
        // Category and action carry name and value; build returns the hit as a parameter map.
        Map<String, String> hit = new HitBuilders.EventBuilder().setCategory(name).setAction(value).build();
        // Properties are copied when the hit is recorded, so later property changes do not alter
        // stored hits.
        for (Map.Entry<String, String> p : properties.entrySet()) hit.put("&up_" + p.getKey(), p.getValue());
        // Locks the static list so that the size check, the removal and the add happen as one step
        // across all instances.
        synchronized (hits) {
            if (hits.size() == MAX_HITS) hits.remove(0);
            hits.add(hit);
        }
        Log.d("analytics", name + ": " + value);
    }

    public void trackEvent(String name, String value) {
        logEvent(name, value);
    }

    public void logSimpleEvent(String name, String value) {
        logEvent(name, value);
    }

    public void logScreen(String name, String value) {
        logEvent(name, value);
    }

    /**
     * Connection data loaded for the login screen: applied to the device and, as a web-admin change
     * is (SettingsListener), to the preferences the room display reads; then its pictures are
     * fetched (which ends on the room display). A read that timed out is shown as a connection
     * failure instead.
     */
    @Override
    public void onResult(MeetingRoomConfigActivity config) {
        // The cast fails unless this instance was built with the login screen as its context.
        LogIn1 screen = (LogIn1) context;
        screen.runOnUiThread(() -> {
            // readTimeout is compared as text; only exactly "true" takes the failure path.
            if ("true".equals(config.readTimeout)) {
                if (screen.progressDialog != null) screen.progressDialog.dismiss();
                Toast.makeText(screen, R.string.ConnInternetFail, Toast.LENGTH_LONG).show();
                return;
            }
            // Order matters: the config is applied to the screen first, then SettingsListener
            // writes it to the preferences, and only after that are the images downloaded.
            screen.applyConfig(config, accountId);
            // config must also be a FirebaseValues, or this cast throws ClassCastException.
            new SettingsListener(new fireBase(), (FirebaseValues) config, screen, true, null).applySettings();
            screen.downloadImages();
        });
    }

    /** The company logo of this device's dashboard code was downloaded: saved as the logo. */
    @Override
    public void onResponse(Object response) {
        // The logo goes into a fixed subfolder of the app's external documents folder, under a
        // fixed file name, so each download overwrites the last.
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "APP_DATA_Meeting_Room_Schedule");
        File file = new File(dir, "Company_Logo.png");
        try {
            ImageResponseListener.savePng(response, dir, file);
            // The path is stored only after the save returns without throwing; apply writes it
            // asynchronously.
            editor.putString("filepath2", file.getAbsolutePath()).apply();
        } catch (Exception e) {
            // A failure is only logged, which leaves any earlier stored path in place.
            Log.d("volleyLib", "logo for " + deviceCode + " not saved: " + e);
        }
    }
}
