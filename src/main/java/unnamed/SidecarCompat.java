/*
 * Reads and writes the posture of a SidecarDeviceState and the display features of a
 * SidecarWindowLayoutInfo across library versions that differ in shape. Each accessor first
 * touches the public field directly. If that field is absent at runtime, the JVM throws
 * NoSuchFieldError, and the accessor falls back to a reflective getter or setter of the same name.
 * A failed reflective call yields posture 0, an empty feature list, or a silently skipped write.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public abstract class SidecarCompat {
    public static int getNormalizedPosture(SidecarDeviceState sidecarDeviceState) {
        int posture;
        // Calling getClass throws NullPointerException on a null state before any lookup.
        sidecarDeviceState.getClass();
        int normalized = posture = SidecarCompat.getPosture(sidecarDeviceState);
        // Postures outside 0 to 4 are mapped to 0: 3 stays 3, while 7 or -1 becomes 0.
        normalized = normalized >= 0 && normalized <= 4 ? posture : 0;
        return normalized;
    }

    public static int getPosture(SidecarDeviceState sidecarDeviceState) {
        int posture;
        sidecarDeviceState.getClass();
        try {
            posture = sidecarDeviceState.posture;
            return posture;
        }
        catch (NoSuchFieldError unused) {
            try {
                Object object = SidecarDeviceState.class.getMethod("getPosture", new Class[0]).invoke((Object)sidecarDeviceState, new Object[0]);
                object.getClass();
                // A null result would already have thrown NullPointerException at getClass, before
                // this unboxing.
                posture = ((Integer)object).intValue();
                return posture;
            }
            catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException exception) {
                return 0;
            }
        }
    }

    public static void setPosture(SidecarDeviceState sidecarDeviceState, int posture) {
        try {
            sidecarDeviceState.posture = posture;
            return;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            try {
                Method method = SidecarDeviceState.class.getMethod("setPosture", Integer.TYPE);
                Object[] objectArray = new Object[]{posture};
                method.invoke((Object)sidecarDeviceState, objectArray);
                return;
            }
            catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException exception) {
                // If neither the field nor a setPosture method exists, the write is dropped
                // without notice.
                return;
            }
        }
    }

    public static List getDisplayFeatures(SidecarWindowLayoutInfo sidecarWindowLayoutInfo) {
        sidecarWindowLayoutInfo.getClass();
        try {
            List list = sidecarWindowLayoutInfo.displayFeatures;
            if (list == null) {
                // A null field is replaced by the shared empty list, so the field path never
                // returns null.
                list = EmptyWindowState.INSTANCE;
            }
            return list;
        }
        catch (NoSuchFieldError unused) {
            try {
                Object object = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures", new Class[0]).invoke((Object)sidecarWindowLayoutInfo, new Object[0]);
                // Unlike the field path, a null reflective result throws NullPointerException here
                // instead of becoming an empty list.
                object.getClass();
                return (List)object;
            }
            catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException exception) {
                return EmptyWindowState.INSTANCE;
            }
        }
    }
}
