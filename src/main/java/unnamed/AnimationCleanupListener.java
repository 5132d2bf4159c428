/*
 * Animator listener with two behaviours chosen by the constructor used. Mode 0 adds a starting
 * animator to an owner's list, and on end removes it from that list and from a map of running
 * animators. Mode 1 sets a transition's animator progress to 1.0 on end and then finishes the
 * transition against a view. The Object-typed target and owner fields are cast according to mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationCleanupListener extends AnimatorListenerAdapter {
	public final Object target;
	public final Object owner;
	public final byte mode;

	public AnimationCleanupListener(AnimatorOwner animatorOwner, EntryMap runningAnimators) {
		mode = 0;
		this.owner = animatorOwner;
		this.target = runningAnimators;
	}

	public AnimationCleanupListener(TransitionState target, View owner) {
		mode = 1;
		this.target = target;
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animator p1) {
		// Only the second constructor sets mode 1, but any value other than 0 takes the transition
		// branch.
		switch (mode) {
			case 0:
				EntryMap targetMap = (EntryMap) target;
				targetMap.remove(p1);
				AnimatorOwner ownerContainer = (AnimatorOwner) owner;
				// The animator is removed from both the map and the owner's list, which undoes the
				// add done in onAnimationStart.
				ownerContainer.animators.remove(p1);
				break;
			default:
				TransitionState targetState = (TransitionState) target;
				// Progress is forced to the end before finish runs, so the transition completes at
				// its final state even if the animation ended early.
				targetState.animator.setProgress(1.0f);
				TransitionUtils.finish(targetState, (View) owner);
				break;
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
		switch (mode) {
			case 0:
				((AnimatorOwner) owner).animators.add(animation);
				return;
			default:
				super.onAnimationStart(animation);
				return;
		}
	}
}
