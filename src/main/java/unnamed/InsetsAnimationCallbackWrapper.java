/*
 * Adapts platform window-insets animation callbacks to an InsetsAnimationCallback owner.
 * getOrCreateState creates one InsetsAnimation wrapper per platform animation the first time it
 * sees it and keeps it in animationMap until onEnd. That way the owner sees the same object
 * through prepare, start, progress and end. onProgress refreshes each wrapper's fraction and
 * passes the owner a reused, read-only list of the wrappers.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallbackWrapper extends WindowInsetsAnimation.Callback {
    public final HashMap animationMap;
    public final InsetsAnimationCallback owner;
    public List unmodifiableAnimations;
    public ArrayList animations;

    public InsetsAnimationCallbackWrapper(InsetsAnimationCallback wrapped) {
        // The owner's dispatchMode is handed to the platform callback.
        super(wrapped.dispatchMode);
        this.animationMap = new HashMap();
        this.owner = wrapped;
    }

    public final InsetsAnimation getOrCreateState(WindowInsetsAnimation animation) {
        HashMap hashMap = this.animationMap;
        InsetsAnimation animHelper = (InsetsAnimation) hashMap.get(animation);
        if (animHelper == null) {
            // On API 30 and above, the wrapper gets an impl backed by the platform animation.
            animHelper = new InsetsAnimation(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
               animHelper.impl = new InsetsAnimationImpl30(animation);
            }

            hashMap.put(animation, animHelper);
        }

        return animHelper;
    }

    public final void onEnd(WindowInsetsAnimation animation) {
        this.owner.onEnd(getOrCreateState(animation));
        // The entry is removed only after the owner's onEnd, so the owner still receives the
        // stored wrapper. An animation never seen before gets a fresh wrapper that is dropped
        // right away.
        this.animationMap.remove(animation);
    }

    public final void onPrepare(WindowInsetsAnimation animation) {
        this.owner.onPrepare(getOrCreateState(animation));
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List runningAnimations) {

        // One list is kept across frames and cleared each time. unmodifiableAnimations is a view
        // over it, so an owner that keeps the reference will see later frames' contents.
        ArrayList animations = this.animations;

        if (animations == null) {
            this.animations = new ArrayList(runningAnimations.size());
            this.unmodifiableAnimations = Collections.unmodifiableList(this.animations);
        } else {
            animations.clear();
        }

        // Running animations are added from last to first, so the owner's list is in reverse
        // platform order: platform [a, b] becomes [b, a].
        for(int index = runningAnimations.size() - 1; index >= 0; --index) {
            WindowInsetsAnimation animationFromList = (WindowInsetsAnimation) runningAnimations.get(index);
            InsetsAnimation animHelper = getOrCreateState(animationFromList);
            float fraction = animationFromList.getFraction();
            animHelper.impl.setFraction(fraction);
            this.animations.add(animHelper);
        }

        ModuleLoader wu = ModuleLoader.wrap(null, windowInsets);
        wu = this.owner.onProgress(wu, this.unmodifiableAnimations);
        return wu.toWindowInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimation animHelper = getOrCreateState(animation);
        ObjectHolder dp = new ObjectHolder(bounds);
        dp = this.owner.onStart(animHelper, dp);
        // getClass dereferences the owner's result, so a null holder fails here. The holder's
        // first and second values are converted to platform Insets to build the returned Bounds.
        dp.getClass();
        WindowInsetsHelper.doNothing();
        InsetsValue dimens1 = (InsetsValue) dp.first;
        Insets dimens = dimens1.toPlatformInsets();
        Insets dimens2 = ((InsetsValue) dp.second).toPlatformInsets();
        return WindowInsetsHelper.createBounds(dimens, dimens2);
    }
}
