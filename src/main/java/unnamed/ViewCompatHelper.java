/*
 * Static View helpers: a per-view cache of animator wrappers, window-insets listener wiring
 * through view tags, and direct pass-throughs to View's tint, elevation, Z, transition-name and
 * nested-scroll calls. setWindowInsetsListener installs a CompatInsetsListener unless the view is
 * tagged for compat dispatch. dispatchApplyWindowInsets calls the listener stored under the
 * animation-callback tag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import mibeto.MeetingRoomSchedule.OD.R;

import java.util.WeakHashMap;

public abstract class ViewCompatHelper {
    /** Per-view property animator wrappers, held weakly by view (viewMap is the same map). */
    public static final WeakHashMap viewProperties = new WeakHashMap();
    public static final WeakHashMap viewMap = viewProperties;

    /** The view's property animator wrapper, made once per view. */
    public static ViewPropertyAnimatorWrapper animate(View view) {
        ViewPropertyAnimatorWrapper animator = (ViewPropertyAnimatorWrapper) viewProperties.get(view);
        if (animator == null) {
            animator = new ViewPropertyAnimatorWrapper(view);
            viewProperties.put(view, animator);
        }
        return animator;
    }

    public static void dispatchApplyWindowInsets(WindowInsets windowInsets, View view) {
        // Does nothing when the view has no listener under the animation-callback tag.
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static ModuleLoader computeSystemWindowInsets(View view, ModuleLoader moduleLoader, Rect rect) {
        WindowInsets windowInsets = moduleLoader.toWindowInsets();
        // When the insets convert to platform WindowInsets, the view computes the insets it
        // consumes into rect and the remainder is wrapped for the view. Otherwise rect is emptied
        // and the input is returned unchanged.
        if (windowInsets != null) {
            return ModuleLoader.wrap(view, view.computeSystemWindowInsets(windowInsets, rect));
        }
        rect.setEmpty();
        return moduleLoader;
    }

    public static ColorStateList getBackgroundTintList(View view) {
        return view.getBackgroundTintList();
    }

    public static PorterDuff.Mode getBackgroundTintMode(View view) {
        return view.getBackgroundTintMode();
    }

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static float getZ(View view) {
        return view.getZ();
    }

    public static void setBackgroundTintList(View view, ColorStateList colorStateList) {
        view.setBackgroundTintList(colorStateList);
    }

    public static void setBackgroundTintMode(View view, PorterDuff.Mode mode) {
        view.setBackgroundTintMode(mode);
    }

    public static void setElevation(View view, float f) {
        view.setElevation(f);
    }

    public static void setWindowInsetsListener(View view, OnApplyWindowInsetsListener onApplyWindowInsetsListener) {
        CompatInsetsListener compatListener = null;
        if (onApplyWindowInsetsListener != null) {
            compatListener = new CompatInsetsListener(view, onApplyWindowInsetsListener);
        }
        // Below API 30 the wrapper, or null, is also kept under the on-apply tag; from API 30 that
        // tag is left alone.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, compatListener);
        }
        // A view tagged for compat dispatch keeps its current platform listener.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (compatListener != null) {
            view.setOnApplyWindowInsetsListener(compatListener);
        } else {
            // Passing null falls back to the animation-callback listener stored on the view, which
            // clears the platform listener when that tag is empty too.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }

    public static void setTransitionName(View view, String str) {
        view.setTransitionName(str);
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }
}
