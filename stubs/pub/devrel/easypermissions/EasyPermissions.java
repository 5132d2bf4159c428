// Stand-in for pub.devrel.easypermissions.EasyPermissions (EasyPermissions), served only as an Android archive
// that needs AndroidX (not served here): a small working replacement over Android's runtime-permission calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Checks and requests runtime permissions, and routes the results. */
public final class EasyPermissions {
    private EasyPermissions() { }

    /** Receives the granted and denied permissions of a request. */
    public interface PermissionCallbacks {
        default void onPermissionsGranted(int requestCode, List<String> perms) { }

        default void onPermissionsDenied(int requestCode, List<String> perms) { }
    }

    /**
     * EasyPermissions returns true below Android M without checking and rejects a null context;
     * this always calls Context.checkSelfPermission, which exists only from M.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String p : perms) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks for the permissions (the rationale is for the user; here it is only logged). */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        if (hasPermissions(activity, perms)) {
            int[] granted = new int[perms.length];
            onRequestPermissionsResult(requestCode, perms, granted, activity);
            return;
        }
        Log.i("EasyPermissions", rationale);
        activity.requestPermissions(perms, requestCode);
    }

    /**
     * Sorts the result into granted and denied, tells the receivers that are PermissionCallbacks,
     * and when all were granted calls the receivers' @AfterPermissionGranted(requestCode) methods.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object r : receivers) {
            if (r instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) ((PermissionCallbacks) r).onPermissionsGranted(requestCode, granted);
                if (!denied.isEmpty()) ((PermissionCallbacks) r).onPermissionsDenied(requestCode, denied);
            }
            if (!granted.isEmpty() && denied.isEmpty()) runAnnotatedMethods(r, requestCode);
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                AfterPermissionGranted a = m.getAnnotation(AfterPermissionGranted.class);
                // A method with parameters is skipped here; EasyPermissions throws a
                // RuntimeException for it.
                if (a == null || a.value() != requestCode || m.getParameterCount() != 0) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(receiver);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot run @AfterPermissionGranted method " + m, e);
                }
            }
        }
    }
}
