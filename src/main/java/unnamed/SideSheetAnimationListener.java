/*
 * Animates a side sheet's margin toward zero. On each frame the margin is computed by
 * MathUtils.lerp from startMargin, 0 and the animation's fraction, applied to the layout params
 * through the behavior's sheet delegate, and the view is asked to lay out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMargin;
    public final View view;


    public SideSheetAnimationListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams marginParams, int startMargin, View view) {
        this.behavior = behavior;
        this.marginParams = marginParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        CollectionUtil delegate = this.behavior.sheetDelegate;

        float fraction = animator.getAnimatedFraction();
        int margin = MathUtils.lerp(this.startMargin, 0, fraction);
        delegate.applyMargin(marginParams, margin);

        // Changing the margin params alone does not re-lay out the view, so the layout request is
        // needed for each frame to show.
        view.requestLayout();
    }
}
