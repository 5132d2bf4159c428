/*
 * Entry point that switches between two start-screen aliases and then hands off to StartScreen. A
 * non-empty "aap_password" in the app preferences counts as kiosk mode. In that mode the alias
 * ending in "WithHomeLauncher" is enabled and the other alias is disabled. If the app is not yet
 * the preferred home app, the home chooser is opened. Without a password the two aliases are set
 * the other way round. In both cases StartScreen is started and this activity finishes.
 */
package mibeto.MeetingRoomSchedule;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;

public class LauncherActivity extends BaseActivity {

    /**
     * Static so a LauncherActivity can be passed in; it enables this component before sending a
     * HOME intent.
     */
    public static void openHomeSelector(LauncherActivity activity) {

        PackageManager packageManager = activity.getPackageManager();
        ComponentName componentName = new ComponentName(activity, LauncherActivity.class);
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        Log.d("homeApp", " open selector");

        Intent selector = new Intent(Intent.ACTION_MAIN);
        selector.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is added so the home chooser starts in a task of its own.
        selector.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(selector);

        // Restore the component's default enabled state
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
    }

    public boolean isDefaultHomeLauncher() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);

        IntentFilter filter2 = new IntentFilter(Intent.ACTION_VIEW);
        filter2.addCategory(Intent.CATEGORY_DEFAULT);
        filter2.addCategory(Intent.CATEGORY_HOME);

        List<IntentFilter> filters = new ArrayList<>();
        filters.add(filter);

        final String myPackageName = getPackageName();
        List<ComponentName> activities = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        // Fills activities with every component set as preferred for the HOME filter; the null
        // package argument means all packages are searched.
        packageManager.getPreferredActivities(filters, activities, null);

        for (ComponentName activity : activities) {
            // Only the package is compared, ignoring case, so any component of this app counts as
            // the default home app.
            if (myPackageName.equalsIgnoreCase(activity.getPackageName())) {
                Log.d("homeApp", " Home launcher app");
                return true;
            }
        }

        Log.d("homeApp", " Non Home launcher app");
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(MainActivity.appPrefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            PackageManager pm = this.getPackageManager();
            // The "" default means no password is saved, which selects the non-kiosk branch.
            if (!prefs.getString("aap_password", "").equalsIgnoreCase("")) {
                Log.d("homeApp", "kiosk");
                ComponentName cHCN = new ComponentName(getPackageName(), getPackageName() + ".StartScreenWithHomeLauncher");
                ComponentName cWHCN = new ComponentName(getPackageName(), getPackageName() + ".StartScreenWithoutHomeLauncher");
                // DONT_KILL_APP keeps the process alive while the component states change.
                pm.setComponentEnabledSetting(cHCN, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(cWHCN, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                // The chooser opens only when another app, or none, is the preferred home app.
                if (!isDefaultHomeLauncher()) {
                    LauncherActivity.openHomeSelector(LauncherActivity.this);
                }

            } else {
                Log.d("homeApp", "non kiosk");
                ComponentName cHCN = new ComponentName(getPackageName(), getPackageName() + ".StartScreenWithHomeLauncher");
                ComponentName cWHCN = new ComponentName(getPackageName(), getPackageName() + ".StartScreenWithoutHomeLauncher");
                pm.setComponentEnabledSetting(cHCN, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(cWHCN, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, StartScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Reached on every path through onCreate; finish() then removes this activity from the
        // back stack.
        startActivity(intent);
        finish();
    }
}
