/*
 * Queues item changes from the animate* calls and plays them as ViewPropertyAnimator animations
 * when the Impl methods run. Each running holder stays in o, p or r until its animation ends; it
 * is then reported finished, and once every list is empty the animator reports that all animations
 * are done. Moves and changes offset the view with translation first, so it starts where it was
 * drawn and animates to zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Item animator that fades removed items out, slides moved items, cross-fades changed items and
 * fades added items in. animate* queue the work in the pending lists (h removes, i adds, j moves,
 * k changes); running them groups them in l, m and n and tracks running items in o, p, q and r.
 */
public class DefaultItemAnimator extends ItemAnimator {
    /** Durations: d remove, e move, f change, g add (ms). */
    public long d = 120, e = 250, f = 250, g = 120;
    /**
     * isRunning counts these pending lists too, so work that is queued but not started still
     * counts as running.
     */
    public final ArrayList h = new ArrayList(), i = new ArrayList(), j = new ArrayList(), k = new ArrayList();
    public final ArrayList l = new ArrayList(), m = new ArrayList(), n = new ArrayList();
    /**
     * o tracks running adds, p running moves and r both sides of running changes; run's end
     * listener takes each holder out again.
     */
    public final ArrayList o = new ArrayList(), p = new ArrayList(), q = new ArrayList(), r = new ArrayList();

    public boolean animateRemove(ItemHolder holder) {
        // A removal only queues the holder and leaves the view untouched here.
        h.add(holder);
        return true;
    }

    public boolean animateAdd(ItemHolder holder) {
        // Alpha drops to 0 at once, so the new item stays invisible until animateAddImpl fades it
        // to 1.
        holder.itemView.setAlpha(0f);
        i.add(holder);
        return true;
    }

    /** Queues a move; the view is kept at its old place (by translation) until the move runs. */
    public boolean animateMove(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adding the current translation starts the move from where the view is drawn now. With
        // fromX 100 and translationX -20, the move starts at 80.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        // No distance means no animation: the holder is reported finished at once, and false tells
        // the caller that nothing was queued.
        if (fromX == toX && fromY == toY) {
            dispatchFinished(holder);
            return false;
        }
        // The offset puts the view back at its old place: moving from 80 to 200 gives translationX
        // -120, which is later animated to 0.
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        j.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    public boolean animateChange(ItemHolder oldHolder, ItemHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is handled as a plain move.
        if (oldHolder != null && oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        k.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        // The new view starts offset to the old position and invisible. With a null oldHolder,
        // nothing fades out.
        if (newHolder != null && newHolder != oldHolder) {
            newHolder.itemView.setTranslationX(fromX - toX);
            newHolder.itemView.setTranslationY(fromY - toY);
            newHolder.itemView.setAlpha(0f);
        }
        return true;
    }

    public void animateMoveImpl(MoveInfo move) {
        View view = move.a.itemView;
        // The holder is listed before the animation starts, so isRunning is already true while it
        // plays.
        p.add(move.a);
        run(view.animate().translationX(0f).translationY(0f).setDuration(e), move.a, p, view, false);
    }

    public void animateAddImpl(ItemHolder holder) {
        View view = holder.itemView;
        o.add(holder);
        run(view.animate().alpha(1f).setDuration(g), holder, o, view, false);
    }

    public void animateChangeImpl(ChangeInfo change) {
        if (change.a != null) {
            View view = change.a.itemView;
            r.add(change.a);
            // The old view slides toward the new spot while fading out. reset true restores its
            // alpha and translation after the end; otherwise the outgoing view would be left faded
            // and moved.
            run(view.animate().setDuration(f).translationX(change.toX - change.fromX).translationY(change.toY - change.fromY).alpha(0f), change.a, r, view, true);
        }
        // When both sides are the same holder, it is animated only once, as the old side.
        if (change.b != null && change.b != change.a) {
            View view = change.b.itemView;
            r.add(change.b);
            // The new view returns from its offset to zero and fades in. It ends in place, so it
            // needs no reset.
            run(view.animate().translationX(0f).translationY(0f).setDuration(f).alpha(1f), change.b, r, view, false);
        }
    }

    /** Starts the animation; at its end the view is reset (when reset), and the item reported done. */
    private void run(ViewPropertyAnimator animation, ItemHolder holder, ArrayList running, View view, boolean reset) {
        animation.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Clearing the listener keeps a later animation on the same view from calling this
                // end handler again.
                animation.setListener(null);
                if (reset) {
                    view.setAlpha(1f);
                    view.setTranslationX(0f);
                    view.setTranslationY(0f);
                }
                // The holder must leave its running list before dispatchFinishedWhenDone checks
                // the lists; otherwise the last animation would never report completion.
                running.remove(holder);
                dispatchFinished(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    public void dispatchFinished(ItemHolder holder) {
        onAnimationFinished(holder);
    }

    /** Tells the listeners once nothing is pending or running any more. */
    public void dispatchFinishedWhenDone() {
        // Called after every single animation ends; only the last one, when all eleven lists are
        // empty, reaches dispatchAnimationsFinished.
        if (!isRunning()) dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        // Any list that is not empty, whether pending, grouped or running, counts as running.
        ArrayList[] lists = {h, i, j, k, l, m, n, o, p, q, r};
        for (ArrayList list : lists) if (!list.isEmpty()) return true;
        return false;
    }
}
