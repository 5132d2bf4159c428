/*
 * Answers how much of the window each inset type covers, for a compat type mask. On API 30 and up
 * it converts the mask with platformTypes and asks the platform directly. Below that it walks the
 * mask bit by bit, takes each type from an override or from the legacy getters, and combines them
 * by keeping the larger inset on every side. A missing platform object yields zero insets.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Reads insets of one type mask from platform window insets. The mask uses the compat type bits:
 * 1 status bars, 2 navigation bars, 4 caption bar, 8 IME, 16 system gestures, 32 mandatory system
 * gestures, 64 tappable element, 128 display cutout, 256 window decor, 512 system overlays.
 */
public class InsetsImpl {
    public final WindowInsets platform;
    /** Insets set per type (indexed by bit position) that replace the platform's below API 30. */
    public InsetsValue[] overriddenInsets;

    public InsetsImpl(WindowInsets platform) {
        this.platform = platform;
    }

    public RectInsets getInsets(int typeMask) {
        return insets(typeMask, false);
    }

    public RectInsets getInsetsIgnoringVisibility(int typeMask) {
        return insets(typeMask, true);
    }

    /**
     * Stores the array itself, so later changes to it are seen by the next query; overrides only
     * apply below API 30.
     */
    public void setOverriddenInsets(InsetsValue[] insets) {
        this.overriddenInsets = insets;
    }

    private RectInsets insets(int typeMask, boolean ignoringVisibility) {
        // No platform insets means zero on every side for any mask.
        if (platform == null) {
            return new InsetsValue(0, 0, 0, 0);
        }
        // On API 30 and up overriddenInsets is not consulted, and ignoringVisibility picks the
        // platform getter.
        if (Build.VERSION.SDK_INT >= 30) {
            int types = platformTypes(typeMask);
            return RectInsets.d(ignoringVisibility ? platform.getInsetsIgnoringVisibility(types) : platform.getInsets(types));
        }
        // Before API 30 each type is read from the legacy getters and the sides are combined.
        RectInsets result = new InsetsValue(0, 0, 0, 0);
        // Bits 0-9 cover the ten compat types; e.g. mask 3 combines status bars (0, top, 0, 0)
        // with navigation bars (left, 0, right, bottom) into (left, top, right, bottom). Below API
        // 30 ignoringVisibility changes nothing.
        for (int i = 0; i <= 9; i++) {
            if ((typeMask & (1 << i)) != 0) {
                // An override is used only if the array reaches index i and holds a non-null entry
                // there; otherwise the legacy getter answers.
                RectInsets one = overriddenInsets != null && i < overriddenInsets.length && overriddenInsets[i] != null
                        ? overriddenInsets[i] : legacyInsets(1 << i);
                result = InsetsValue.b(result, one);
            }
        }
        return result;
    }

    private RectInsets legacyInsets(int type) {
        switch (type) {
            case 1:
                // Status bars are taken as the top system window inset alone.
                return new InsetsValue(0, platform.getSystemWindowInsetTop(), 0, 0);
            case 2:
            case 64:
            case 512:
                // The bottom is capped by the stable inset, so a shown IME, which raises the
                // system window bottom, is not counted here; e.g. system 900 and stable 120 give
                // 120.
                return new InsetsValue(platform.getSystemWindowInsetLeft(), 0, platform.getSystemWindowInsetRight(),
                        Math.min(platform.getSystemWindowInsetBottom(), platform.getStableInsetBottom()));
            // E.g. system bottom 900 and stable 120 give 780; with no IME both are equal and the
            // result is 0.
            case 8:
                // The IME covers what the system window inset reaches beyond the stable bottom.
                return new InsetsValue(0, 0, 0, Math.max(0, platform.getSystemWindowInsetBottom() - platform.getStableInsetBottom()));
            case 16:
                // Gesture insets need API 29; older devices report zero.
                return Build.VERSION.SDK_INT >= 29 ? RectInsets.d(platform.getSystemGestureInsets()) : new InsetsValue(0, 0, 0, 0);
            case 32:
                return Build.VERSION.SDK_INT >= 29 ? RectInsets.d(platform.getMandatorySystemGestureInsets()) : new InsetsValue(0, 0, 0, 0);
            case 128:
                // The cutout needs API 28; without it, or with no cutout, the result is zero.
                DisplayCutout cutout = Build.VERSION.SDK_INT >= 28 ? platform.getDisplayCutout() : null;
                return cutout == null ? new InsetsValue(0, 0, 0, 0) : new InsetsValue(cutout.getSafeInsetLeft(),
                        cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
            // Caption bar (4) and window decor (256) have no legacy getter and yield zero.
            default:
                return new InsetsValue(0, 0, 0, 0);
        }
    }

    /** The platform WindowInsets.Type mask for a compat type mask (API 30 on). */
    public static int platformTypes(int typeMask) {
        // Window decor (256) has no platform type here and is dropped; system overlays map only
        // from API 34. Call only on API 30 or later, where WindowInsets.Type exists.
        int types = 0;
        if ((typeMask & 1) != 0) types |= WindowInsets.Type.statusBars();
        if ((typeMask & 2) != 0) types |= WindowInsets.Type.navigationBars();
        if ((typeMask & 4) != 0) types |= WindowInsets.Type.captionBar();
        if ((typeMask & 8) != 0) types |= WindowInsets.Type.ime();
        if ((typeMask & 16) != 0) types |= WindowInsets.Type.systemGestures();
        if ((typeMask & 32) != 0) types |= WindowInsets.Type.mandatorySystemGestures();
        if ((typeMask & 64) != 0) types |= WindowInsets.Type.tappableElement();
        if ((typeMask & 128) != 0) types |= WindowInsets.Type.displayCutout();
        if ((typeMask & 512) != 0 && Build.VERSION.SDK_INT >= 34) types |= WindowInsets.Type.systemOverlays();
        return types;
    }
}
