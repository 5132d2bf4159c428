/*
 * Calls View methods that may not exist at run time, each guarded by a static flag. A flag starts
 * true and is cleared the first time its method raises NoSuchMethodError; after that the operation
 * silently does nothing. On API 28, transition visibility instead writes the view's private
 * mViewFlags field through reflection; the field is looked up once and cached in LazyFactory's
 * static fields. The flags are plain statics shared by all instances.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsImpl extends LazyFactory {

    /**
     * Once a flag is false it stays false for the life of the process, so a missing method fails
     * only once.
     */
    public static boolean transformMatrixToGlobalSupported = true;
    public static boolean transformMatrixToLocalSupported = true;
    public static boolean setLeftTopRightBottomSupported = true;
    public static boolean setTransitionVisibilitySupported = true;

    public void setLeftTopRightBottom(View view, int l, int t, int r, int b) {
        if (setLeftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(l, t, r, b);
            } catch (NoSuchMethodError e) {
                setLeftTopRightBottomSupported = false;
            }
        }
    }

    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == 28) {
            // The fetched marker is set even when the field is not found, so a failed lookup is
            // not retried and the null field makes later calls return without effect.
            if (!LazyFactory.sViewFlagsFetched) {
                try {
                    LazyFactory.sViewFlagsField = View.class.getDeclaredField("mViewFlags");
                    LazyFactory.sViewFlagsField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                LazyFactory.sViewFlagsFetched = true;
            }
            Field field = LazyFactory.sViewFlagsField;
            if (field != null) {
                // An IllegalAccessException leaves the flags unchanged and is ignored.
                try {
                    int flags = field.getInt(view);
                    // The mask -13 clears only the two bits worth 4 and 8 before the new
                    // visibility is ORed in; for example, flags 8 with visibility 4 become (8 &
                    // -13) | 4 = 4.
                    LazyFactory.sViewFlagsField.setInt(view, (flags & (-13)) | visibility);
                } catch (IllegalAccessException e) {
                }
                return;
            }
            return;
        }
        // Other API levels call the public method, guarded by the same kind of fall-back flag as
        // the other operations.
        if (setTransitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                setTransitionVisibilitySupported = false;
            }
        }
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (transformMatrixToGlobalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                transformMatrixToGlobalSupported = false;
            }
        }
    }

    public void transformMatrixToLocal(ViewGroup viewGroup, Matrix matrix) {
        if (transformMatrixToLocalSupported) {
            try {
                viewGroup.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                transformMatrixToLocalSupported = false;
            }
        }
    }

}
