/*
 * Starts a pending Transition on a scene root just before the next draw, or tears it down if the
 * root leaves the window first. onPreDraw and onViewDetachedFromWindow each unregister this object
 * from both callbacks, so only the first of them to fire does any work. On pre-draw, the
 * transition is recorded as running for the root and its captured start and end values are paired.
 * Older animators in the same window whose values now conflict are cancelled, and then the new
 * animators are created and run. Both paths use TransitionManager's pendingTransitions set and
 * running-transitions map.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
   /**
    * transition and sceneRoot must both be set before this object is registered, because both
    * callbacks read them without null checks.
    */
   public Transition transition;
   public ViewGroup sceneRoot;

   @Override
   public final boolean onPreDraw() {
      Transition transition = this.transition;
      ViewGroup sceneRoot = this.sceneRoot;
      sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
      sceneRoot.removeOnAttachStateChangeListener(this);
      // A root no longer in pendingTransitions, such as one already handled by a detach, gets no
      // transition. Returning true lets the frame draw either way.
      if (!TransitionManager.pendingTransitions.remove(sceneRoot)) {
         return true;
      } else {
         ArrayMap runningAnimators = TransitionManager.getRunningTransitions();
         ArrayList previousScenes = (ArrayList)runningAnimators.get(sceneRoot);
         // Holds a snapshot of the transitions already running on this root, taken before the new
         // one is added so it excludes that one.
         ArrayList previousTransitions = null;
         if (previousScenes == null) {
            previousScenes = new ArrayList();
            runningAnimators.put(sceneRoot, previousScenes);
         } else if (previousScenes.size() > 0) {
            previousTransitions = new ArrayList(previousScenes);
         }

         previousScenes.add(transition);
         transition.addListener(new RunningAnimatorsListener(this, runningAnimators));
         // Values are captured for the new transition before the older transitions on this root
         // are resumed.
         transition.captureValues(sceneRoot, false);
         if (previousTransitions != null) {
            Iterator iterator = previousTransitions.iterator();

            while(iterator.hasNext()) {
               Transition previousTransition = (Transition)iterator.next();
               previousTransition.resume(sceneRoot);
            }
         }

         // The start and end lists grow in step, so index k of each holds the two sides of one
         // pairing, with null for a missing side.
         ArrayList transitions = transition.startValuesList = new ArrayList();
         ArrayList endValuesList = transition.endValuesList = new ArrayList();
         AnalyticsTracker oldValues = transition.startValues;
         AnalyticsTracker endValues = transition.endValues;
         ArrayMap unmatchedStartValues = new ArrayMap((ArrayMap)oldValues.viewValues);
         ArrayMap unmatchedEndValues = new ArrayMap((ArrayMap)endValues.viewValues);

         // Pair start and end values in the order given by the transition's match order
         for(int i = 0; i < transition.matchOrder.length; ++i) {
            // Match code 1 pairs the same View in both viewValues maps, 2 pairs by transition
            // name, 3 by view id and 4 by item id. Each pairing removes both sides from the
            // unmatched maps, so a later pass cannot reuse them.
            switch(transition.matchOrder[i]) {
               case 1:
                  // Walks backward because removeAt(j) shifts later entries down, and a forward
                  // walk would skip one entry after each removal.
                  for(int j = unmatchedStartValues.size - 1; j >= 0; --j) {
                     View view = (View)unmatchedStartValues.keyAt(j);
                     if (view != null && transition.isValidTarget(view)) {
                        // The end value is removed from unmatchedEndValues even when the pair is
                        // then rejected because its end view is not a valid target.
                        TransitionValues endValue = (TransitionValues)unmatchedEndValues.remove(view);
                        if (endValue != null && transition.isValidTarget(endValue.view)) {
                           TransitionValues oldValue = (TransitionValues)unmatchedStartValues.removeAt(j);
                           transitions.add(oldValue);
                           endValuesList.add(endValue);
                        }
                     }
                  }
                  break;
               case 2:
                  ArrayMap oldValuesNameMap = (ArrayMap)oldValues.nameValues;
                  ArrayMap endValuesNameMap = (ArrayMap)endValues.nameValues;
                  int numStartNames = oldValuesNameMap.size;

                  for(int j = 0; j < numStartNames; ++j) {
                     View startView = (View)oldValuesNameMap.valueAt(j);
                     if (startView != null && transition.isValidTarget(startView)) {
                        View endView = (View)endValuesNameMap.get((String)oldValuesNameMap.keyAt(j));
                        if (endView != null && transition.isValidTarget(endView)) {
                           // Both values must still be unmatched. A view already paired by an
                           // earlier pass yields null here and is skipped.
                           TransitionValues oldValue = (TransitionValues)unmatchedStartValues.get(startView);
                           TransitionValues endValue = (TransitionValues)unmatchedEndValues.get(endView);
                           if (oldValue != null && endValue != null) {
                              transitions.add(oldValue);
                              endValuesList.add(endValue);
                              unmatchedStartValues.remove(startView);
                              unmatchedEndValues.remove(endView);
                           }
                        }
                     }
                  }
                  break;
               case 3:
                  SparseArray oldValuesIdArray = (SparseArray)oldValues.idValues;
                  SparseArray endValuesIdArray = (SparseArray)endValues.idValues;
                  int numIds = oldValuesIdArray.size();

                  for(int j = 0; j < numIds; ++j) {
                     View startView = (View)oldValuesIdArray.valueAt(j);
                     if (startView != null && transition.isValidTarget(startView)) {
                        View endView = (View)endValuesIdArray.get(oldValuesIdArray.keyAt(j));
                        if (endView != null && transition.isValidTarget(endView)) {
                           TransitionValues oldValue = (TransitionValues)unmatchedStartValues.get(startView);
                           TransitionValues endValue = (TransitionValues)unmatchedEndValues.get(endView);
                           if (oldValue != null && endValue != null) {
                              transitions.add(oldValue);
                              endValuesList.add(endValue);
                              unmatchedStartValues.remove(startView);
                              unmatchedEndValues.remove(endView);
                           }
                        }
                     }
                  }
                  break;
               case 4:
                  LongKeyedArray oldValuesItemIdArray = (LongKeyedArray)oldValues.itemIdValues;
                  LongKeyedArray endValuesItemIdArray = (LongKeyedArray)endValues.itemIdValues;
                  int numItemIds = oldValuesItemIdArray.size();

                  for(int j = 0; j < numItemIds; ++j) {
                     View startView = (View)oldValuesItemIdArray.valueAt(j);
                     if (startView != null && transition.isValidTarget(startView)) {
                        // This key is the start view's item id; the end view is looked up under
                        // that same id.
                        long endItemId = oldValuesItemIdArray.keyAt(j);
                        View endView = (View)endValuesItemIdArray.get(endItemId);
                        if (endView != null && transition.isValidTarget(endView)) {
                           TransitionValues oldValue = (TransitionValues)unmatchedStartValues.get(startView);
                           TransitionValues endValue = (TransitionValues)unmatchedEndValues.get(endView);
                           if (oldValue != null && endValue != null) {
                              transitions.add(oldValue);
                              endValuesList.add(endValue);
                              unmatchedStartValues.remove(startView);
                              unmatchedEndValues.remove(endView);
                           }
                        }
                     }
                  }
            }
         }

         int l;
         // Leftover start values become entries with a null end, and leftover end values below
         // become entries with a null start, but only for valid targets.
         for(l = 0; l < unmatchedStartValues.size; ++l) {
            TransitionValues oldValue = (TransitionValues)unmatchedStartValues.valueAt(l);
            if (transition.isValidTarget(oldValue.view)) {
               transitions.add(oldValue);
               endValuesList.add((Object)null);
            }
         }

         for(l = 0; l < unmatchedEndValues.size; ++l) {
            TransitionValues endValue = (TransitionValues)unmatchedEndValues.valueAt(l);
            if (transition.isValidTarget(endValue.view)) {
               endValuesList.add(endValue);
               transitions.add((Object)null);
            }
         }

         BaseArrayMap runningAnimators2 = Transition.getRunningAnimators();
         int numOldAnims = runningAnimators2.size;
         // Only animators whose recorded window matches this root's window are considered for
         // cancellation.
         WindowId windowId = sceneRoot.getWindowId();
         ArrayList animatorsToRemove = new ArrayList();

         // Iterates backward because removeAt(i) shifts later entries.
         for(int i = numOldAnims - 1; i >= 0; --i) {
            Animator anim = (Animator)runningAnimators2.keyAt(i);
            if (anim != null) {
               AnimationInfo oldInfo = (AnimationInfo)runningAnimators2.get(anim);
               if (oldInfo != null) {
                  Transition oldTransition = oldInfo.transition;
                  View oldView = oldInfo.view;
                  if (oldView != null && windowId.equals(oldInfo.windowId)) {
                     TransitionValues infoValues = oldInfo.values;
                     TransitionValues newValues = transition.getTransitionValues(oldView, true);
                     TransitionValues oldValues2 = transition.getMatchedTransitionValues(oldView, true);
                     // When neither lookup finds values for the old view, the end values captured
                     // for that view are used directly.
                     if (newValues == null && oldValues2 == null) {
                        oldValues2 = (TransitionValues)((ArrayMap)transition.endValues.viewValues).get(oldView);
                     }

                     // An older animator is dropped only when there are new values for its view
                     // and its own transition reports that the change from its recorded values
                     // still needs animating. Running or started animators are cancelled, and idle
                     // ones are just removed from the map.
                     if ((newValues != null || oldValues2 != null) && oldTransition.isTransitionRequired(infoValues, oldValues2)) {
                        oldTransition.getRootTransition();
                        if (anim.isRunning() || anim.isStarted()) {
                           anim.cancel();
                        } else {
                           runningAnimators2.removeAt(i);
                        }
                     }
                  }
               }
            }
         }

         // Each listed transition is notified of CANCEL, then of END only if it has not already
         // ended, so END is sent at most once.
         for(int i = 0; i < animatorsToRemove.size(); ++i) {
            Transition oldTransition = (Transition)animatorsToRemove.get(i);
            oldTransition.notifyListeners(oldTransition, ErrorReporter.CANCEL);
            if (!oldTransition.ended) {
               oldTransition.ended = true;
               oldTransition.notifyListeners(oldTransition, ErrorReporter.END);
            }
         }

         // Animators are built from the captured values and the paired lists, then started.
         transition.createAnimators(sceneRoot, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
         transition.runAnimators();
         return true;
      }
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      // Undoes both registrations and removes the root from pendingTransitions, so a later
      // onPreDraw call would start nothing. Transitions already running on the root are paused.
      View sceneRoot = this.sceneRoot;
      sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
      sceneRoot.removeOnAttachStateChangeListener(this);
      TransitionManager.pendingTransitions.remove(sceneRoot);
      ArrayList runningTransitions = (ArrayList)TransitionManager.getRunningTransitions().get(sceneRoot);
      if (runningTransitions != null && runningTransitions.size() > 0) {
         Iterator iterator = runningTransitions.iterator();

         while(iterator.hasNext()) {
            Transition transition = (Transition)iterator.next();
            transition.pause(sceneRoot);
         }
      }

      // Drops the values captured for this transition, which never reached onPreDraw and so was
      // never started.
      this.transition.clearValues(true);
   }
}
