/*
 * Feeds window insets into a WindowInsetsHolder from two sources: direct dispatches through
 * onApplyWindowInsets and per-frame animation updates through onProgress. The flags set by
 * onPrepare decide whether a dispatch updates the holder at once or only records its target.
 * onEnd, or a posted run(), later applies the recorded lastInsets. Both paths return CONSUMED or
 * the incoming insets, depending on insetsHolder.consumes.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

/**
 * Keeps the insets holder up to date from both inset dispatches and inset animations.
 */
public final class InsetsAnimationCallback extends InsetsAnimationCallbackBase
        implements Runnable, OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {

    public final WindowInsetsHolder insetsHolder;
    /**
     * Latest dispatched insets, held until onEnd or run() applies them, then reset to null.
     */
    public ModuleLoader lastInsets;
    /**
     * Set from onPrepare until onStart, onEnd or run() clears it; while it is set, dispatches are
     * deferred.
     */
    public boolean hasPendingApply;
    /**
     * Set from onPrepare until onEnd or run(); it stays set after onStart, so dispatches during an
     * animation only update animationTarget.
     */
    public boolean dispatchSkipped;

    public InsetsAnimationCallback(WindowInsetsHolder insetsHolder) {
        // Passes 1 to the base when the holder does not consume insets and 0 when it does.
        super(!insetsHolder.consumes ? 1 : 0);
        this.insetsHolder = insetsHolder;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        hasPendingApply = false;
        dispatchSkipped = false;
        ModuleLoader pending = this.lastInsets;
        // Applies only when the animation had a positive duration and insets arrived; source and
        // target both take the final insets before the update.
        if (animation.impl.getDurationMillis() > 0L && pending != null) {
            InsetsImpl paddings = pending.impl;
            WindowInsetsHolder insets = this.insetsHolder;
            insets.animationSource.setValue(InsetsConversions.toValueInsets(paddings.getInsets(8)));
            insets.animationTarget.setValue(InsetsConversions.toValueInsets(paddings.getInsets(8)));
            WindowInsetsHolder.update(insets, pending);
        }
        this.lastInsets = null;
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        hasPendingApply = true;
        dispatchSkipped = true;
    }

    @Override
    public final ModuleLoader onProgress(ModuleLoader barred, List runningAnimations) {
        WindowInsetsHolder holder = this.insetsHolder;
        WindowInsetsHolder.update(holder, barred);
        if (holder.consumes) {
            return ModuleLoader.CONSUMED;
        }
        else {
            return barred;
        }
    }

    @Override
    public final ObjectHolder onStart(InsetsAnimation animation, ObjectHolder bounds) {
        hasPendingApply = false;
        return bounds;
    }

    @Override
    public final ModuleLoader onApplyWindowInsets(View view, ModuleLoader inset) {
        lastInsets = inset;
        WindowInsetsHolder w = insetsHolder;

        w.animationTarget.setValue(InsetsConversions.toValueInsets(inset.impl.getInsets(8)));
        // Example: onPrepare, then a dispatch on API 30, posts run(). If onStart runs first, run()
        // finds hasPendingApply false and does nothing, and onEnd applies the insets instead.
        if (hasPendingApply) {
            // on API 30 the deferred insets are applied in run()
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                view.post(this);
            }
        }
        else if (!dispatchSkipped) {
            w.animationSource.setValue(InsetsConversions.toValueInsets(inset.impl.getInsets(8)));
            WindowInsetsHolder.update(insetsHolder, inset);
        }

        return insetsHolder.consumes ? ModuleLoader.CONSUMED : inset;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Requests a fresh dispatch so insets reach onApplyWindowInsets once the view is attached.
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }

    // Applies insets that arrived while an animation was being prepared.
    @Override
    public final void run() {
        if (hasPendingApply) {
            hasPendingApply = false;
            dispatchSkipped = false;
            ModuleLoader o = lastInsets;
            if (o != null) {
                WindowInsetsHolder view = insetsHolder;
                view.animationSource.setValue(InsetsConversions.toValueInsets(o.impl.getInsets(8)));
                WindowInsetsHolder.update(view, o);
                lastInsets = null;
            }
        }
    }

}
