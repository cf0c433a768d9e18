/*
 * Subclasses choose which properties to capture and how to animate them. This class records the
 * values per view into the start and end GameSource maps, also keyed by id, transition name and
 * list item id. Once the two sides are paired into startValuesList and endValuesList,
 * createAnimators builds animators for pairs that appear, disappear or change and registers them
 * in a per-thread running map. runAnimators then starts them, counting active instances so that
 * listeners hear onEnter once and onExit once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowId;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A transition: captures property values of the scene's views before and after a change, pairs
 * the two sides and animates each view whose values differ.
 */
public abstract class Transition {
    // animators by the running ones of this thread, with what they belong to
    private static final ThreadLocal<IndexedMap> RUNNING_ANIMATORS = ThreadLocal.withInitial(IndexedMap::new);

    // matching passes in order: 2 transition name, 1 view instance, 3 view id, 4 list item id
    public int[] matchOrder = {2, 1, 3, 4};
    /**
     * Filled by captureValues, which clears a side before capturing into it again.
     */
    public final GameSource startValues = new GameSource();
    public final GameSource endValues = new GameSource();
    /**
     * Read in parallel with endValuesList: index i of the two lists is one matched pair, and null
     * marks the side where the view is absent.
     */
    public ArrayList<CapturedValues> startValuesList;
    public ArrayList<CapturedValues> endValuesList;
    // no targets means every view of the scene
    public final ArrayList<View> targets = new ArrayList<>();
    public final ArrayList<TransitionListener> listeners = new ArrayList<>();
    // created by createAnimators, started by runAnimators
    public final ArrayList<Animator> animators = new ArrayList<>();
    /**
     * Followed upward by getRootTransition.
     */
    public Transition parent;
    /**
     * Counts runs that have started but not ended; listeners hear onEnter when it leaves 0 and
     * onExit when it returns to 0.
     */
    public int numInstances;

    public abstract void captureStartValues(CapturedValues values);

    public abstract void captureEndValues(CapturedValues values);

    /** The animator from start to end values; either side is null for a view that appears or disappears. */
    public abstract Animator createAnimator(ViewGroup sceneRoot, CapturedValues start, CapturedValues end);

    /**
     * Each thread gets its own map, created empty on first access.
     */
    public static SimpleIndexedMap getRunningAnimators() {
        return RUNNING_ANIMATORS.get();
    }

    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionListener listener) {
        listeners.remove(listener);
    }

    public boolean isValidTarget(View view) {
        // An empty target list accepts every view.
        return targets.isEmpty() || targets.contains(view);
    }

    /** Captures the targets, or the whole scene, into the start (true) or end values. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        (start ? startValues : endValues).clear();
        // With no targets the whole tree under sceneRoot, the root included, is captured
        // recursively.
        if (targets.isEmpty()) {
            captureHierarchy(sceneRoot, start);
        } else {
            for (View view : targets) {
                capture(view, start);
            }
        }
    }

    public void captureHierarchy(View view, boolean start) {
        capture(view, start);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }

    public void capture(View view, boolean start) {
        CapturedValues values = new CapturedValues(view);
        if (start) {
            captureStartValues(values);
        } else {
            captureEndValues(values);
        }
        GameSource maps = start ? startValues : endValues;
        // Keyed by the view itself, so each view has one entry per side, and capturing it twice
        // replaces the first entry.
        maps.viewValues.put(view, values);
        // A key shared by two views matches neither: it is kept with a null view.
        int id = view.getId();
        // Negative ids, such as View.NO_ID, are not indexed.
        if (id >= 0) {
            // Example: two views with id 7 leave id 7 mapped to null, so neither can be matched by
            // id.
            maps.idValues.put(id, maps.idValues.indexOfKey(id) >= 0 ? null : view);
        }
        String name = view.getTransitionName();
        if (name != null) {
            maps.nameValues.put(name, maps.nameValues.indexOfKey(name) >= 0 ? null : view);
        }
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            // Item ids are indexed only when the adapter has stable ids, since otherwise an id
            // need not name the same item across the change.
            if (list.getAdapter() != null && list.getAdapter().hasStableIds()) {
                long itemId = list.getItemIdAtPosition(list.getPositionForView(view));
                maps.itemIdValues.put(itemId, maps.itemIdValues.indexOfKey(itemId) >= 0 ? null : view);
            }
        }
    }

    public CapturedValues getTransitionValues(View view, boolean start) {
        return (CapturedValues) (start ? startValues : endValues).viewValues.get(view);
    }

    /** The values paired with the view's values on the other side, once the sides are matched. */
    public CapturedValues getMatchedTransitionValues(View view, boolean viewInStart) {
        ArrayList<CapturedValues> lookIn = viewInStart ? startValuesList : endValuesList;
        if (lookIn == null) {
            return null;
        }
        for (int i = 0; i < lookIn.size(); i++) {
            CapturedValues values = lookIn.get(i);
            if (values != null && values.view == view) {
                // Index i on one side pairs with index i on the other; a view absent from the list
                // gives null.
                return (viewInStart ? endValuesList : startValuesList).get(i);
            }
        }
        return null;
    }

    /** True when a captured property differs between the two sides. */
    public boolean isTransitionRequired(CapturedValues start, CapturedValues end) {
        // A missing side does not count as a change here; createAnimators handles appearing and
        // disappearing views itself.
        if (start == null || end == null) {
            return false;
        }
        // Only keys present in start are compared, so a key captured only on the end side cannot
        // by itself trigger a transition.
        for (String key : start.values.keySet()) {
            if (!Objects.equals(start.values.get(key), end.values.get(key))) {
                return true;
            }
        }
        return false;
    }

    public Transition getRootTransition() {
        // Recurses up the parent chain; a transition with no parent is its own root.
        return parent != null ? parent.getRootTransition() : this;
    }

    /** Pauses this transition's animators on the scene root's window. */
    public void pause(View sceneRoot) {
        WindowId windowId = sceneRoot.getWindowId();
        SimpleIndexedMap running = getRunningAnimators();
        // Filters by transition and window, so other transitions and windows sharing this thread's
        // map are untouched.
        for (int i = running.count - 1; i >= 0; i--) {
            RunningAnimationInfo info = (RunningAnimationInfo) running.valueAt(i);
            if (info.transition == this && info.view != null && Objects.equals(windowId, info.windowId)) {
                ((Animator) running.keyAt(i)).pause();
            }
        }
    }

    /** Resumes this transition's animators on the scene root's window that pause stopped. */
    public void resume(View sceneRoot) {
        WindowId windowId = sceneRoot.getWindowId();
        SimpleIndexedMap running = getRunningAnimators();
        for (int i = running.count - 1; i >= 0; i--) {
            RunningAnimationInfo info = (RunningAnimationInfo) running.valueAt(i);
            if (info.transition == this && info.view != null && Objects.equals(windowId, info.windowId)) {
                ((Animator) running.keyAt(i)).resume();
            }
        }
    }

    /** Makes an animator for each matched pair that appears, disappears or changes. */
    public void createAnimators(ViewGroup sceneRoot, GameSource startMaps, GameSource endMaps,
                                ArrayList<CapturedValues> startList, ArrayList<CapturedValues> endList) {
        SimpleIndexedMap running = getRunningAnimators();
        for (int i = 0; i < startList.size(); i++) {
            CapturedValues start = startList.get(i);
            CapturedValues end = endList.get(i);
            // Exactly one null side means the view appears or disappears; otherwise only a pair
            // with differing values gets an animator.
            if ((start == null) != (end == null) || isTransitionRequired(start, end)) {
                Animator animator = createAnimator(sceneRoot, start, end);
                if (animator != null) {
                    // Prefers the end view, falling back to the start view for a view that
                    // disappears.
                    View view = end != null ? end.view : start.view;
                    // Registration lets pause, resume and runAnimators find the animator in the
                    // thread's map.
                    running.put(animator, new RunningAnimationInfo(view, this, sceneRoot.getWindowId(), end));
                    animators.add(animator);
                }
            }
        }
    }

    /** Starts the created animators still registered as running; listeners hear of the start and the end. */
    public void runAnimators() {
        // This outer start holds numInstances above zero while the loop starts animators, so an
        // animator that ends at once cannot fire onExit early; the end() after the loop releases
        // it.
        start();
        final SimpleIndexedMap running = getRunningAnimators();
        for (Animator animator : animators) {
            // An animator removed from the running map before this point is skipped and never
            // started.
            if (running.indexOfKey(animator) >= 0) {
                start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator finished) {
                        // Unregisters the finished animator and drops the count it added. With two
                        // animators the count goes 1, 2, 3, back to 2 after the loop, and onExit
                        // fires when the second one ends.
                        running.remove(finished);
                        end();
                    }
                });
                animator.start();
            }
        }
        // Clearing leaves the list ready for the next createAnimators; started animators stay
        // reachable through the running map until they end.
        animators.clear();
        end();
    }

    public void start() {
        if (numInstances++ == 0) {
            // Iterating over a copy lets a listener remove itself during the callback.
            for (TransitionListener listener : new ArrayList<>(listeners)) {
                listener.onEnter(this);
            }
        }
    }

    public void end() {
        // Each call must pair with an earlier start(); onExit fires only on the step from 1 to 0.
        if (--numInstances == 0) {
            for (TransitionListener listener : new ArrayList<>(listeners)) {
                listener.onExit(this);
            }
        }
    }

    /** Finishes a transition that will not run: the captured start (true) or end values are dropped. */
    public void finish(boolean start) {
        (start ? startValues : endValues).clear();
        // Clears the paired list too, so getMatchedTransitionValues returns null for any view
        // looked up on that side afterwards.
        if (start) {
            startValuesList = null;
        } else {
            endValuesList = null;
        }
    }
}
