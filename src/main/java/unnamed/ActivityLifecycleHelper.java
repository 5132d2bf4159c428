/*
 * Hooks lifecycle reporting into a framework Activity: addObserver registers an observer only when
 * the activity exposes a LifecycleRegistry, and installReportFragment attaches a ReportFragment
 * once per activity, plus lifecycle callbacks on API 29 and later.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleHelper {

   public static void addObserver(Activity activity, LifecycleEvent eventObserver) {


      // Activities that are not lifecycle owners, or whose lifecycle is not a registry, get no
      // observer and no error.
      if (activity instanceof LifecycleOwner) {

         Lifecycle lifeCycle = ((LifecycleOwner)activity).getLifecycle();
         if (lifeCycle instanceof LifecycleRegistry) {
            ((LifecycleRegistry)lifeCycle).addObserver(eventObserver);
         }

      }
   }

   public static void installReportFragment(Activity activity) {

      if (Build.VERSION.SDK_INT >= 29) {
        ReportFragment.LifecycleCallbacks.Companion.getClass();
        activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
      }

      FragmentManager manager = activity.getFragmentManager();

      // The tag lookup keeps repeated calls from adding a second fragment.
      if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         manager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         // Runs the add at once, so the fragment is attached before this method returns.
         manager.executePendingTransactions();
      }

   }
}
