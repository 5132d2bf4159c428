/*
 * Sets whether the decor view fits the system windows; on API 35 and later it also changes one
 * system UI flag.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Whether a window's content fits inside the system bars, on newer releases.
 */
public final class SdkExtensionRegistry {
    private SdkExtensionRegistry() {
    }

    /** API 35 on: the platform call, plus the stable-layout flag cleared (fits) or set. */
    public static void applyForApi35(Window window, boolean decorFitsSystemWindows) {
        View decorView = window.getDecorView();
        // A read-modify-write keeps every other system UI flag. Example: true clears only
        // LAYOUT_STABLE, and false sets it.
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    /** API 30 on. */
    public static void applyForApi30(Window window, boolean decorFitsSystemWindows) {
        // Makes only the platform call and leaves the system UI flags as they are.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
