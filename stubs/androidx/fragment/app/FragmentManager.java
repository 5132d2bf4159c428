// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment), which no registry serves.
// Fragments here are dialog fragments shown in the host activity; the manager keeps them by tag.
package androidx.fragment.app;

import android.app.Activity;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

/** The fragments of one activity (BaseActivity.getSupportFragmentManager() makes it with the activity). */
public class FragmentManager {
    private static final String TAG = "FragmentManager";
    final Activity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) { this.activity = activity; }

    /** Whether log messages of the level (android.util.Log levels) are written. */
    public static boolean isLoggingEnabled(int level) { return Log.isLoggable(TAG, level); }

    public Activity getHost() { return activity; }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (tag != null && tag.equals(f.tag)) return f;
        }
        return null;
    }

    public List<Fragment> getFragments() { return new ArrayList<>(fragments); }

    /**
     * Fragments join and leave at once here, whereas the library goes through transactions
     * committed later on the main thread.
     */
    void add(Fragment f, String tag) {
        f.manager = this;
        f.tag = tag;
        fragments.add(f);
    }

    void remove(Fragment f) {
        fragments.remove(f);
        f.manager = null;
    }

    /** Runs pending transactions; fragments are added and removed at once here, so none are pending. */
    public boolean executePendingTransactions() { return false; }

    /** executePendingTransactions under the library's obfuscated name. */
    public boolean N() { return executePendingTransactions(); }
}
