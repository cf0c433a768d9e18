/*
 * Robolectric tests for sheet and layout helpers. They check that a bottom-sheet callback cancels
 * its dialog only on one state, that a side-sheet animator listener scales a sibling's margin, how
 * grid bounds report offsets and sizes, and how a bitmap rating bar measures itself. Each test
 * drives its helper directly with hand-picked numbers and checks the result.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SheetChipGridTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void hidingTheBottomSheetCancelsTheDialog() {
        SheetDialog dialog = new SheetDialog(app);
        int[] cancels = new int[1];
        dialog.setOnCancelListener(d -> cancels[0]++);
        // State 3 leaves the dialog open, and state 5 cancels it, but only after the main looper
        // runs, so the cancel is posted rather than done inline.
        BottomSheetCancelCallback callback = new BottomSheetCancelCallback(dialog);
        callback.onStateChanged(null, 3);
        assertEquals(0, cancels[0]);
        callback.onStateChanged(null, 5);
        // Running the posted tasks on the main looper delivers the cancel.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels[0]);
    }

    @Test
    public void sideSheetSiblingMarginFollowsTheAnimatedFraction() {
        View sibling = new View(app);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        params.rightMargin = 100;
        // The animated values 7 to 9 play no part: the listener reads the animated fraction, and a
        // null interpolator makes that fraction linear.
        ValueAnimator animator = ValueAnimator.ofInt(7, 9);
        animator.setInterpolator(null);
        animator.addUpdateListener(new SideSheetAnimationListener(new SideSheetBehavior(), params, 100, sibling));
        animator.setCurrentFraction(0.25f);
        // The margin is 100 × (1 − 0.25) = 75, and it reaches 0 at a fraction of 1.
        assertEquals(75, params.rightMargin);
        animator.setCurrentFraction(1f);
        assertEquals(0, params.rightMargin);
    }

    @Test
    public void gridBoundsOffsetAndStretchSize() {
        Bounds bounds = new Bounds();
        bounds.include(30, 5);
        bounds.include(12, 8);
        GridLayout grid = new GridLayout(app);
        View view = new View(app);
        // The ColorStateListLoader byte selects the alignment, so the same bounds give offset 20
        // for 1 and 25 for 2.
        assertEquals(20, bounds.getOffset(grid, view, new ColorStateListLoader((byte) 1), 10, true));
        assertEquals(25, bounds.getOffset(grid, view, new ColorStateListLoader((byte) 2), 10, true));
        // With the default flags, size(false) reports 100000 instead of the measured 38; after
        // flags is cleared, it reports 38.
        assertEquals(100000, bounds.size(false));
        assertEquals(38, bounds.size(true));
        bounds.flags = 0;
        assertEquals(38, bounds.size(false));
    }

    @Test
    public void ratingBarIsAsWideAsItsStarTiles() {
        BitmapRatingBar bar = new BitmapRatingBar(app, null);
        bar.setNumStars(5);
        // A 24-pixel star tile times 5 stars gives 120 pixels when the width allows it; an AT_MOST
        // limit of 100 clamps the width to 100.
        bar.ratingDelegate.value = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST));
        assertEquals(120, bar.getMeasuredWidth());
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertEquals(100, bar.getMeasuredWidth());
    }
}
