/*
 * Callers capture the start state with captureValues(root, true), change the tree, capture the end
 * state with captureValues(root, false), fill startValuesList and endValuesList with matched
 * pairs, then call createAnimators and runAnimators in that order. captureHierarchy walks the
 * whole tree depth-first and stores each valid view's values under the view itself, its id and its
 * transition name. createAnimators records every animator in a per-thread map shared by all
 * transitions on that thread, and runAnimators starts only the animators still in that map. pause
 * and resume later find this transition's animators in the same map by owner and window.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition between two states of a view tree. It captures property values of each view in the
 * start state and in the end state, pairs them (see MultiListener), makes an animator for each
 * pair whose values differ and runs them. Subclasses say which values they capture and how they
 * animate them.
 */
public abstract class Transition extends AnimatorOwner {
    /**
     * One map per thread, shared by every Transition on that thread; an entry leaves it when its
     * animator ends.
     */
    private static final ThreadLocal<BaseArrayMap> runningAnimators = new ThreadLocal<>();

    /**
     * Captured values of the start state, refilled by captureValues(root, true).
     */
    public AnalyticsTracker startValues = new AnalyticsTracker();
    public AnalyticsTracker endValues = new AnalyticsTracker();
    /** The paired values: index k of one list goes with index k of the other; null on one side. */
    public ArrayList startValuesList;
    /**
     * When paired it is at least as long as startValuesList, because createAnimators reads index i
     * of both lists.
     */
    public ArrayList endValuesList;
    /** Pairing passes in order: 2 by transition name, 1 by view, 3 by view id, 4 by item id. */
    public int[] matchOrder = {2, 1, 3, 4};
    /** Views this transition animates; empty means every view. */
    public final ArrayList<View> targets = new ArrayList<>();
    /** Animators made by createAnimators and not yet started. */
    private final ArrayList<Animator> created = new ArrayList<>();
    /**
     * Counts the animators that runAnimators started and whose end has not been heard yet; the
     * transition ends when it drops to 0.
     */
    private int running;
    /**
     * Once set, END is never announced again, even if the count reaches 0 a second time.
     */
    public boolean ended;
    /**
     * Stops pause from running twice, and stops resume from acting on a transition that was never
     * paused.
     */
    public boolean paused;

    /** Records this transition's values of a view in the start state into values.values. */
    public abstract void captureStartValues(TransitionValues values);

    /** Records this transition's values of a view in the end state into values.values. */
    public abstract void captureEndValues(TransitionValues values);

    /** The animator from start to end (either may be null), or null when nothing animates. */
    public abstract Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end);

    /** Animator to what is known of it, for all transitions of the calling thread. */
    public static BaseArrayMap getRunningAnimators() {
        // Created lazily on first use in each thread.
        BaseArrayMap map = runningAnimators.get();
        if (map == null) {
            map = new BaseArrayMap();
            runningAnimators.set(map);
        }
        return map;
    }

    public boolean isValidTarget(View view) {
        // A null view is never a target, and with no targets listed every other view is.
        return view != null && (targets.isEmpty() || targets.contains(view));
    }

    /** Captures the start (start true) or end values of every valid view under sceneRoot. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        // Clearing first drops the values of an earlier capture of this side, including its paired
        // list.
        clearValues(start);
        captureHierarchy(sceneRoot, start);
    }

    private void captureHierarchy(View view, boolean start) {
        // Only valid views are captured, but children are walked either way, so a target nested
        // inside a non-target is still found.
        if (isValidTarget(view)) {
            TransitionValues values = new TransitionValues(view);
            if (start) {
                captureStartValues(values);
            } else {
                captureEndValues(values);
            }
            AnalyticsTracker maps = start ? startValues : endValues;
            maps.viewValues.put(view, values);
            // A view id or transition name that occurs twice maps to null, so it matches nothing.
            int id = view.getId();
            if (id != View.NO_ID) {
                SparseArray ids = maps.idValues;
                // Example: the first view with id 5 stores itself; a second view with id 5 finds
                // the key and writes null, and a third view keeps it null.
                ids.put(id, ids.indexOfKey(id) >= 0 ? null : view);
            }
            String name = view.getTransitionName();
            if (name != null) {
                // containsKey is true for a key that already maps to null, so a name seen three
                // times also stays null.
                maps.nameValues.put(name, maps.nameValues.containsKey(name) ? null : view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }

    /** Drops the captured start (start true) or end values. */
    public void clearValues(boolean start) {
        AnalyticsTracker maps = start ? startValues : endValues;
        // All maps of one side are cleared together, so later lookups never mix two captures.
        maps.viewValues.clear();
        maps.idValues.clear();
        maps.nameValues.clear();
        // Item ids are not captured, so this map stays empty; MultiListener still reads it.
        if (maps.itemIdValues == null) {
            maps.itemIdValues = new LongKeyedArray(0);
        } else {
            ((LongKeyedArray) maps.itemIdValues).clear();
        }
        if (start) {
            // The paired list was built from the old values, so it is dropped and has to be
            // rebuilt after the next capture.
            startValuesList = null;
        } else {
            endValuesList = null;
        }
    }

    /** The captured start (start true) or end values of view, or null. */
    public TransitionValues getTransitionValues(View view, boolean start) {
        // Looks the view up directly, so unlike getMatchedTransitionValues it works before
        // pairing.
        return (TransitionValues) (start ? startValues : endValues).viewValues.get(view);
    }

    /**
     * The values paired with view's: with viewInStart, view is looked up in the start list and
     * its end values are returned, otherwise the other way round. Null before pairing or when
     * view has no pair.
     */
    public TransitionValues getMatchedTransitionValues(View view, boolean viewInStart) {
        ArrayList own = viewInStart ? startValuesList : endValuesList;
        ArrayList other = viewInStart ? endValuesList : startValuesList;
        // Both lists exist only after pairing; clearValues sets them back to null.
        if (own == null || other == null) {
            return null;
        }
        // Finds the first index whose entry holds this exact view; the same index in the other
        // list is its partner, which may be null.
        for (int i = 0; i < own.size(); i++) {
            TransitionValues values = (TransitionValues) own.get(i);
            if (values != null && values.view == view) {
                return (TransitionValues) other.get(i);
            }
        }
        return null;
    }

    /** True when both sides are known and one of the start properties has another end value. */
    public boolean isTransitionRequired(TransitionValues start, TransitionValues end) {
        // A view that appears or disappears is not judged here; createAnimators handles one-sided
        // pairs on its own.
        if (start == null || end == null) {
            return false;
        }
        // Only the keys of start are compared, so a key found only in end never forces an
        // animation. Example: start {alpha=1} with end {alpha=0.5} gives true, while start {} with
        // end {alpha=0.5} gives false.
        for (String key : start.values.keySet()) {
            if (!ValueUtils.areEqual(start.values.get(key), end.values.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** This transition is not nested in a set, so it is its own root. */
    public Transition getRootTransition() {
        return this;
    }

    /**
     * Makes an animator for each pair of the two lists whose values differ (a view that appears
     * or disappears always counts) and records it among the running animators.
     */
    public void createAnimators(ViewGroup sceneRoot, AnalyticsTracker startMaps, AnalyticsTracker endMaps,
            ArrayList startList, ArrayList endList) {
        BaseArrayMap runningMap = getRunningAnimators();
        // Walks by index of startList; index i of each list forms one pair.
        for (int i = 0; i < startList.size(); i++) {
            TransitionValues start = (TransitionValues) startList.get(i);
            TransitionValues end = (TransitionValues) endList.get(i);
            // Skips a pair empty on both sides and a pair with equal values on both sides; a
            // one-sided pair always reaches createAnimator.
            if (start == null && end == null || start != null && end != null && !isTransitionRequired(start, end)) {
                continue;
            }
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                // End values describe the view when they exist; a disappearing view has only start
                // values.
                TransitionValues values = end != null ? end : start;
                // The stored window id lets pause and resume pick out this transition's animators
                // in one window.
                runningMap.put(animator, new AnimationInfo(values.view, this, sceneRoot.getWindowId(), values));
                // Held in created until runAnimators starts the animator or skips it.
                created.add(animator);
            }
        }
    }

    /**
     * Starts the animators made by createAnimators that are still recorded as running. Listeners
     * hear the start; when the last animator ends, the transition ends and they hear that too.
     */
    public void runAnimators() {
        // Iterates over a copy, so a listener may change the listener list while it is being told.
        for (TransitionCallbacks listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart(this);
        }
        final BaseArrayMap runningMap = getRunningAnimators();
        for (Animator animator : created) {
            // An animator removed from the shared map since createAnimators is skipped and never
            // started.
            if (!runningMap.containsKey(animator)) {
                continue;
            }
            // Counted before start, so that the decrement in its own end listener finds it already
            // counted.
            running++;
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animators.add(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Leaving the shared map keeps later pause and resume calls from touching a
                    // finished animator.
                    runningMap.remove(animation);
                    animators.remove(animation);
                    // The last animator to end announces the end of the transition, and ended
                    // stops a second announcement.
                    if (--running == 0 && !ended) {
                        ended = true;
                        notifyListeners(Transition.this, ErrorReporter.END);
                    }
                }
            });
            animator.start();
        }
        // Emptied so that a later runAnimators does not start the same animators again.
        created.clear();
        // With nothing running, the end is announced at once, so listeners still hear start and
        // then end.
        if (running == 0 && !ended) {
            ended = true;
            notifyListeners(this, ErrorReporter.END);
        }
    }

    /** Pauses the running animators of views in sceneRoot's window; listeners hear the pause. */
    public void pause(View sceneRoot) {
        // Nothing is paused after the end, and a second pause is ignored.
        if (ended || paused) {
            return;
        }
        BaseArrayMap runningMap = getRunningAnimators();
        for (int i = runningMap.size - 1; i >= 0; i--) {
            AnimationInfo info = (AnimationInfo) runningMap.valueAt(i);
            // Only animators of this transition with a live view in sceneRoot's window are paused;
            // other transitions in the thread's map are left alone.
            if (info.transition == this && info.view != null && ValueUtils.areEqual(info.windowId, sceneRoot.getWindowId())) {
                ((Animator) runningMap.keyAt(i)).pause();
            }
        }
        for (TransitionCallbacks listener : new ArrayList<>(listeners)) {
            listener.onTransitionPause();
        }
        // Set after the listeners are told; resume acts only when it is set.
        paused = true;
    }

    /** Resumes the animators that pause stopped; listeners hear the resume. */
    public void resume(View sceneRoot) {
        if (!paused) {
            return;
        }
        // After the end nothing is resumed and listeners are not told, but paused is still reset.
        if (!ended) {
            BaseArrayMap runningMap = getRunningAnimators();
            for (int i = runningMap.size - 1; i >= 0; i--) {
                AnimationInfo info = (AnimationInfo) runningMap.valueAt(i);
                if (info.transition == this && info.view != null && ValueUtils.areEqual(info.windowId, sceneRoot.getWindowId())) {
                    ((Animator) runningMap.keyAt(i)).resume();
                }
            }
            for (TransitionCallbacks listener : new ArrayList<>(listeners)) {
                listener.onTransitionResume();
            }
        }
        paused = false;
    }
}
