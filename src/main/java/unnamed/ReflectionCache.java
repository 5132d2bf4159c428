/*
 * Looks up private Activity fields and ActivityThread methods by reflection once, during class
 * initialization, and keeps them as accessible static finals. Every lookup catches any Throwable
 * and yields null instead, so each member must be null-checked before use. A main-looper Handler
 * is kept alongside them.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Hidden framework members used to recreate an activity on old releases, looked up once; each is
 * null when the platform does not have it.
 */
public final class ReflectionCache {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Activity.mToken: the activity's token. */
    public static final Field recordsField = field("mToken");
    /** Activity.mMainThread: the ActivityThread. */
    public static final Field clientRecordsField = field("mMainThread");
    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method stopWithReason = method("performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method stopWithoutReason = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * callbacksHolder and callbacksField alias the two performStopActivity lookups, so each is
     * null exactly when its source is. Static fields initialize in text order, so these lines must
     * stay after the ones they read; moved above them, they would copy null.
     */
    public static final Method callbacksHolder = stopWithReason;
    public static final Method callbacksField = stopWithoutReason;
    /** ActivityThread.requestRelaunchActivity, used only on API 26 and 27. */
    public static final Method method = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
            Configuration.class, Configuration.class, boolean.class, boolean.class) : null;

    private ReflectionCache() {
    }

    private static Field field(String name) {
        try {
            // getDeclaredField searches only Activity's own fields, not those of its superclasses.
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        try {
            // ActivityThread is loaded by name because it is not public API. Parameter types must
            // match exactly, so boolean.class and Boolean.class are not interchangeable.
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
