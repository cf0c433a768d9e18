/*
 * Groups child transitions so they capture values, make animators and run as one. Value capture
 * goes only to children whose isValidTarget accepts the view, but animator creation goes to every
 * child. runAnimators attaches one ObserverSubscription counter to every child and sets pending to
 * the child count before any child starts. It then starts all children at once, or chains them so
 * that each child's end starts the next.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition made of transitions, run together or one after another. The set starts when its
 * first child starts and ends when its last child ends; an ObserverSubscription on the children
 * counts them.
 */
public final class TransitionSet extends Transition {
    public final ArrayList<Transition> children = new ArrayList<>();
    public boolean playTogether = true;
    public boolean started;
    // children still running
    public int pending;

    public TransitionSet add(Transition child) {
        children.add(child);
        // Returns this so adds can be chained; a child added twice is listed and run twice.
        child.parent = this;
        return this;
    }

    /** The set starts: its listeners hear of it. */
    public void begin() {
        start();
    }

    @Override
    public void captureStartValues(CapturedValues values) {
        for (Transition child : children) {
            if (child.isValidTarget(values.view)) {
                child.captureStartValues(values);
            }
        }
    }

    @Override
    public void captureEndValues(CapturedValues values) {
        for (Transition child : children) {
            if (child.isValidTarget(values.view)) {
                child.captureEndValues(values);
            }
        }
    }

    /** A set has no animator of its own; its children make theirs in createAnimators. */
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, CapturedValues start, CapturedValues end) {
        return null;
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot, GameSource startMaps, GameSource endMaps,
                                ArrayList<CapturedValues> startList, ArrayList<CapturedValues> endList) {
        for (Transition child : children) {
            child.createAnimators(sceneRoot, startMaps, endMaps, startList, endList);
        }
    }

    @Override
    public void runAnimators() {
        // With no children, no child would ever report an end, so the set starts and ends at once.
        if (children.isEmpty()) {
            start();
            end();
            return;
        }
        ObserverSubscription counter = new ObserverSubscription();
        counter.target = this;
        for (Transition child : children) {
            child.addListener(counter);
        }
        // Set before any child runs, so the count is already in place when the first child reports
        // back.
        pending = children.size();
        if (playTogether) {
            for (Transition child : children) {
                child.runAnimators();
            }
            return;
        }
        // each child's end runs the next one
        for (int i = 1; i < children.size(); i++) {
            children.get(i - 1).addListener(new ObserverSubscription(children.get(i)));
        }
        children.get(0).runAnimators();
    }
}
