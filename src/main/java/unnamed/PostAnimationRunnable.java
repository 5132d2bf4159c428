/*
 * One posted step per batch: starts each item's animation through the DefaultItemAnimator method
 * for its kind, then empties the batch and takes it out of the animator list picked by kind.
 */
package unnamed;

import java.util.ArrayList;

/** Runs a batch of pending item animations: kind 0 moves, 1 changes, 2 adds; the batch is then dropped. */
public class PostAnimationRunnable implements Runnable {
    public final DefaultItemAnimator animator;
    public final ArrayList group;
    public final byte kind;

    public PostAnimationRunnable(DefaultItemAnimator animator, ArrayList group, byte kind) {
        this.animator = animator;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object item : group) {
            // Any kind other than 0 or 1 falls to the add branch; items must have the type that
            // matches the kind, or the cast throws.
            if (kind == 0) animator.animateMoveImpl((MoveInfo) item);
            else if (kind == 1) animator.animateChangeImpl((ChangeInfo) item);
            else animator.animateAddImpl((ItemHolder) item);
        }
        group.clear();
        (kind == 0 ? animator.m : kind == 1 ? animator.n : animator.l).remove(group);
    }
}
