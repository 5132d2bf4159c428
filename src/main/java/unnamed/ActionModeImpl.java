/*
 * Implements an action mode whose title, subtitle and custom view live in the host
 * DecorActionBar's context view, while its menu events go to a ViewHelper callback. The
 * constructor makes this object the menu's callback, so calls from the menu arrive in
 * onMenuItemSelected and onMenuModeChange. finish and invalidate act only while the host's
 * actionMode field points at this mode. finish hands the callback over, clears that field and
 * nulls the callback, after which menu events are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements MenuCallback
{
    /**
     * Set to null by finish; the menu callbacks test for null to detect a finished mode.
     */
    public ViewHelper callback;
    public final Context context;
    public final DecorActionBar host;
    public final MenuModel menu;
    /**
     * Held weakly so this mode does not keep the custom view alive; null until setCustomView is
     * called.
     */
    public WeakReference customViewRef;

    public ActionModeImpl(final DecorActionBar host, final Context context, final ViewHelper callback) {
        this.host = host;
        this.context = context;
        this.callback = callback;
        (this.menu = new MenuModel(context)).showAsActionIfRoom = true;
        this.menu.callback = this;
    }

    @Override
    public final void finish() {
        final DecorActionBar host = this.host;
        if (host.actionMode != this) {
            return;
        }
        // The callback runs now only while the bar is shown; otherwise it is deferred.
        boolean b = !host.hiddenByApp && !host.hiddenBySystem;
        if (b) {
            this.callback.onDestroyActionMode(this);
        }
        else {
            // The host keeps both the mode and its callback so the destroy call can be made later;
            // the callback must be stored here because the field is cleared right after.
            host.deferredMode = this;
            host.deferredCallback = this.callback;
        }
        this.callback = null;
        host.animateToMode(false);
        final ActionBarContextView f = host.contextView;
        if (f.u == null) {
            f.e();
        }
        host.overlayLayout.setHideOnContentScrollEnabled(host.hideOnContentScroll);
        host.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        final WeakReference customViewRef = this.customViewRef;
        View view;
        if (customViewRef != null) {
            // get returns null once the view has been collected, and a mode whose custom view was
            // never set also yields null.
            view = (View)customViewRef.get();
        }
        else {
            view = null;
        }
        return view;
    }

    @Override
    public final boolean onMenuItemSelected(final MenuModel menuModel, final MenuItem menuItem) {
        final ViewHelper callback = this.callback;
        // Returns false once finish has nulled the callback; otherwise the callback's target
        // decides whether the click was handled.
        return callback != null && ((ActionModeCallback)callback.target).onActionItemClicked(this, menuItem);
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new SimpleMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.host.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.host.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Does nothing for a mode that is not the host's active one, which also covers a finished
        // mode, since finish clears actionMode.
        if (this.host.actionMode != this) {
            return;
        }
        final MenuModel menu = this.menu;
        // Menu updates are paused while the callback prepares the menu, and the finally block
        // resumes them even if the callback throws.
        menu.pauseUpdates();
        try {
            this.callback.onPrepareActionMode(this, menu);
        }
        finally {
            menu.resumeUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.host.contextView.C;
    }

    @Override
    public final void setCustomView(final View v) {
        this.host.contextView.setCustomView(v);
        this.customViewRef = new WeakReference(v);
    }

    @Override
    public final void setSubtitle(final int n) {
        // Resolves the id through the host's context resources, not through this mode's own
        // context.
        setSubtitle(this.host.context.getResources().getString(n));
    }

    @Override
    public final void setSubtitle(final CharSequence subtitle) {
        this.host.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void onMenuModeChange(final MenuModel menuModel) {
        if (this.callback == null) {
            return;
        }
        this.invalidate();
        final OverflowPresenter d = this.host.contextView.d;
        if (d != null) {
            d.update();
        }
    }

    @Override
    public final void setTitle(final int n) {
        setTitle(this.host.context.getResources().getString(n));
    }

    @Override
    public final void setTitle(final CharSequence title) {
        this.host.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptionalHint(final boolean b) {
        super.titleOptionalHint = b;
        this.host.contextView.setTitleOptional(b);
    }
}
