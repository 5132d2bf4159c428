/*
 * The only behaviour here is animateToMode, which swaps visibility between the mode's context view
 * and the bar content and turns hide-on-scroll off when a mode starts. The other fields hold the
 * bar's visibility and mode state for whoever drives it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * An activity's action bar drawn in the window decor. While an action mode runs, its context view
 * replaces the bar; a mode that finishes while the bar is hidden keeps its callback in deferredMode
 * and deferredCallback until the bar shows again.
 */
public class DecorActionBar {
    public final Context context;
    public final ActionBarContextView contextView;
    public final ActionBarOverlayLayout overlayLayout;
    /** The bar's own content (title, menu), hidden while a mode is shown. */
    public final View barView;
    public ActionModeImpl actionMode;
    public SupportActionMode deferredMode;
    public ViewHelper deferredCallback;
    public boolean hiddenByApp;
    public boolean hiddenBySystem;
    public boolean hideOnContentScroll;

    public DecorActionBar(Context context, ActionBarOverlayLayout overlayLayout, ActionBarContextView contextView, View barView) {
        this.context = context;
        this.overlayLayout = overlayLayout;
        this.contextView = contextView;
        this.barView = barView;
    }

    /** Shows the action mode's context view instead of the bar, or the bar again. */
    public void animateToMode(boolean toActionMode) {
        // GONE takes the context view out of layout when the bar comes back. During a mode the bar
        // content goes INVISIBLE instead, so it keeps its space.
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
        // barView may be null, so the bar content is toggled only when it is present.
        if (barView != null) {
            barView.setVisibility(toActionMode ? View.INVISIBLE : View.VISIBLE);
        }
        // Hide-on-scroll is switched off only when a mode starts; leaving the mode does not turn
        // it back on here.
        if (toActionMode) {
            overlayLayout.setHideOnContentScrollEnabled(false);
        }
    }
}
