/*
 * Thin static wrappers over the View accessibility methods added in API 28. The setters turn a
 * Boolean into a primitive, and the getters box the platform's primitive result.
 */
package unnamed;

import android.view.View;

/**
 * The platform's accessibility properties of a view (API 28 on); callers check the version first.
 */
public final class ViewAccessibilityApi {
    private ViewAccessibilityApi() {
    }

    public static void setScreenReaderFocusable(View view, Boolean focusable) {
        // A null Boolean counts as false, so passing null clears the flag instead of leaving it
        // unchanged.
        view.setScreenReaderFocusable(focusable != null && focusable);
    }

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static void setHeading(View view, Boolean heading) {
        view.setAccessibilityHeading(heading != null && heading);
    }

    public static Boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static CharSequence getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static Boolean isHeading(View view) {
        return view.isAccessibilityHeading();
    }
}
