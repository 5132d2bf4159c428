/*
 * Drives a view's property animator through a weak reference, so the wrapper does not keep the
 * view alive. Each method fetches the view again and does nothing once it has been collected;
 * otherwise it forwards alpha, translation, duration, a listener or a cancel to view.animate().
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorWrapper {
    public final WeakReference viewRef;

    public ViewPropertyAnimatorWrapper(View view) {
        this.viewRef = new WeakReference(view);
    }


    public final void setAlpha(float value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }

    }


    public final void cancel2() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }

    }


    /**
     * view.animate() returns the same animator for a view on each call, so duration, listener and
     * targets set through these methods accumulate on one animator.
     */
    public final void setDuration2(long value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(value);
        }

    }


    public final void setListener2(AnimatorCallback animatorCallback) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (animatorCallback != null) {
                // A non-null callback is wrapped together with the view in an
                // AnimatorCallbackAdapter; null clears whatever listener was set earlier.
                view.animate().setListener(new AnimatorCallbackAdapter(animatorCallback, view));
            } else {
                view.animate().setListener(null);
            }
        }

    }


    public final void setTranslationY(float value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }

    }
}
