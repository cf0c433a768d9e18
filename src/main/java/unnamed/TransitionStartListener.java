/*
 * Starts a transition on a scene root at the first pre-draw after registration, or drops it if the
 * root detaches first. onPreDraw unregisters itself and goes on only if the root is still in
 * TransitionRunner.pendingRoots. It then adds the transition to that root's list in the running
 * map, resumes the ones already there, and pairs start and end values by matchOrder. Next it
 * cancels or removes running animators in the same window that would conflict, and finally creates
 * and runs the animators. onViewDetachedFromWindow undoes the registration, removes the root from
 * pendingRoots, pauses the root's running transitions and finishes this one. Both callbacks share
 * pendingRoots and the running map.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;

public final class TransitionStartListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Both fields must be set before either callback runs, since each one dereferences them
     * without a check.
     */
    public Transition transitionSet;
    public ViewGroup sceneRoot;

    @Override  // android.view.ViewTreeObserver$OnPreDrawListener
    public final boolean onPreDraw() {
        Transition transition = this.transitionSet;
        ViewGroup sceneRoot = this.sceneRoot;
        // The listener removes itself first, so it runs at most once per registration, even on the
        // early return below.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // If the root is no longer pending, as after the detach callback, nothing starts and true
        // lets the frame draw.
        if(!TransitionRunner.pendingRoots.remove(sceneRoot)) {
            return true;
        }

        IndexedMap running = TransitionRunner.runningTransitions();
        ArrayList list = (ArrayList)running.get(sceneRoot);
        ArrayList previous;
        // The root's first transition creates its list in the running map.
        if(list == null) {
            list = new ArrayList<>();
            running.put(sceneRoot, list);
            previous = null;
        }
        else if(list.size() > 0) {
            // previous is a copy taken before the new transition is added, so only the earlier
            // ones, paused while the change was set up, get resumed below.
            previous = new ArrayList<>(list);
        }
        else {
            previous = null;
        }

        // The new transition joins the running list before its values are captured and before
        // earlier ones resume.
        list.add(transition);
        transition.addListener(new TransitionRemover(this, running));
        transition.captureValues(sceneRoot, false);
        if(previous != null) {
            int size = previous.size();
            int index = 0;
            while(index < size) {
                Object item = previous.get(index);
                ++index;
                ((Transition)item).resume(sceneRoot);
            }
        }

        // New lists each time, so pairs from an earlier run never mix in.
        transition.startValuesList = new ArrayList<>();
        transition.endValuesList = new ArrayList<>();
        GameSource startValues = transition.startValues;
        GameSource endValues = transition.endValues;
        // These maps start with every captured view and shrink as pairs are found; whatever is
        // left is handled after the loop.
        SimpleIndexedMap unmatchedStart = new IndexedMap(startValues.viewValues);
        SimpleIndexedMap unmatchedEnd = new IndexedMap(endValues.viewValues);
        // Order matters: a view paired by an earlier strategy is gone from the unmatched maps, so
        // later ones skip it. With matchOrder {1, 2}, a view found in both sets by instance is
        // never looked up by name.
        for(int order = 0; order < transition.matchOrder.length; ++order) {
            switch(transition.matchOrder[order]) {
                case 1: {
                    // match by view instance
                    for(int j = unmatchedStart.count - 1; j >= 0; --j) {
                        View view = (View)unmatchedStart.keyAt(j);
                        if((view != null) && (transition.isValidTarget(view))) {
                            CapturedValues end = (CapturedValues)unmatchedEnd.remove(view);
                            if((end != null) && (transition.isValidTarget(end.view))) {
                                CapturedValues start = (CapturedValues)unmatchedStart.removeAt(j);
                                transition.startValuesList.add(start);
                                transition.endValuesList.add(end);
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    // match by transition name
                    SimpleIndexedMap startNames = startValues.nameValues;
                    SimpleIndexedMap endNames = endValues.nameValues;
                    int count = startNames.count;
                    for(int j = 0; j < count; ++j) {
                        View view = (View)startNames.valueAt(j);
                        if((view != null) && (transition.isValidTarget(view))) {
                            View endView = (View)endNames.get(startNames.keyAt(j));
                            if((endView != null) && (transition.isValidTarget(endView))) {
                                CapturedValues start = (CapturedValues)unmatchedStart.get(view);
                                CapturedValues end = (CapturedValues)unmatchedEnd.get(endView);
                                // A null here means an earlier strategy already took this start or
                                // end view, so the pair is skipped.
                                if((start != null) && (end != null)) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    // match by view id
                    SparseArray startIds = startValues.idValues;
                    SparseArray endIds = endValues.idValues;
                    int size = startIds.size();
                    for(int j = 0; j < size; ++j) {
                        View view = (View)startIds.valueAt(j);
                        if((view != null) && (transition.isValidTarget(view))) {
                            View endView = (View)endIds.get(startIds.keyAt(j));
                            if((endView != null) && (transition.isValidTarget(endView))) {
                                CapturedValues start = (CapturedValues)unmatchedStart.get(view);
                                CapturedValues end = (CapturedValues)unmatchedEnd.get(endView);
                                // As with names, both views must still be unmatched before the id
                                // pair is kept.
                                if((start != null) && (end != null)) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    // match by item id
                    LongKeyedArray startItems = startValues.itemIdValues;
                    LongKeyedArray endItems = endValues.itemIdValues;
                    int size = startItems.size();
                    for(int j = 0; j < size; ++j) {
                        View view = (View)startItems.valueAt(j);
                        if((view != null) && (transition.isValidTarget(view))) {
                            View endView = (View)endItems.get(startItems.keyAt(j));
                            if((endView != null) && (transition.isValidTarget(endView))) {
                                CapturedValues start = (CapturedValues)unmatchedStart.get(view);
                                CapturedValues end = (CapturedValues)unmatchedEnd.get(endView);
                                // Item-id matching has the same rule: both sides must still be
                                // unmatched.
                                if((start != null) && (end != null)) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }

        // A leftover start gets a null end and a leftover end a null start, so both lists stay the
        // same length and line up by index. Three pairs, one lone start and two lone ends give six
        // entries each.
        for(int j = 0; j < unmatchedStart.count; ++j) {
            CapturedValues start = (CapturedValues)unmatchedStart.valueAt(j);
            if(transition.isValidTarget(start.view)) {
                transition.startValuesList.add(start);
                transition.endValuesList.add(null);
            }
        }

        for(int j = 0; j < unmatchedEnd.count; ++j) {
            CapturedValues end = (CapturedValues)unmatchedEnd.valueAt(j);
            if(transition.isValidTarget(end.view)) {
                transition.endValuesList.add(end);
                transition.startValuesList.add(null);
            }
        }

        SimpleIndexedMap runningAnimators = Transition.getRunningAnimators();
        int animatorCount = runningAnimators.count;
        WindowId windowId = sceneRoot.getWindowId();
        // The loop runs backward because remove(animator) can shrink the map during the loop.
        for(int j = animatorCount - 1; j >= 0; --j) {
            Animator animator = (Animator)runningAnimators.keyAt(j);
            if(animator != null) {
                RunningAnimationInfo info = (RunningAnimationInfo)runningAnimators.get(animator);
                if(info != null) {
                    Transition oldTransition = info.transition;
                    View view = info.view;
                    // Only animators on a non-null view in this root's window are checked.
                    if((view != null) && (windowId.equals(info.windowId))) {
                        CapturedValues oldValues = info.values;
                        CapturedValues startValue = transition.getTransitionValues(view, true);
                        CapturedValues endValue = transition.getMatchedTransitionValues(view, true);
                        // With no value from either lookup, the view's entry in the captured end
                        // values is used instead.
                        if((startValue == null) && (endValue == null)) {
                            endValue = (CapturedValues)transition.endValues.viewValues.get(view);
                        }

                        // A conflict means the old transition reports that a change is needed from
                        // its values to the new end. An animator not yet started is just removed
                        // from the map, while a started or running one is cancelled.
                        if(((startValue != null) || (endValue != null)) && (oldTransition.isTransitionRequired(oldValues, endValue))) {
                            // getClass throws NullPointerException if the old transition has no
                            // root transition.
                            oldTransition.getRootTransition().getClass();
                            if((!animator.isRunning()) && (!animator.isStarted())) {
                                runningAnimators.remove(animator);
                            }
                            else {
                                animator.cancel();
                            }
                        }
                    }
                }
            }
        }

        // Animators are created only after conflicting ones are cleared, from the paired lists
        // built above.
        transition.createAnimators(sceneRoot, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
        transition.runAnimators();
        // Returning true lets this frame draw.
        return true;
    }

    @Override  // android.view.View$OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override  // android.view.View$OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Unregister both listeners, so a later pre-draw cannot start the transition.
        View sceneRoot = this.sceneRoot;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // With the root gone from pendingRoots, an onPreDraw that still arrives returns early.
        TransitionRunner.pendingRoots.remove(sceneRoot);
        ArrayList list = (ArrayList)TransitionRunner.runningTransitions().get(sceneRoot);
        // Every transition already running on this root is paused, and none is removed from the
        // list.
        if((list != null) && (list.size() > 0)) {
            int size = list.size();
            int index = 0;
            while(index < size) {
                Object item = list.get(index);
                ++index;
                ((Transition)item).pause(sceneRoot);
            }
        }

        // finish(true) is called on this transition, which never started.
        this.transitionSet.finish(true);
    }
}
