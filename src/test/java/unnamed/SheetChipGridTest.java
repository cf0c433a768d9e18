package unnamed;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.chip.Chip;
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
    public void chipOutlineFollowsItsShapeOnceTheDrawableExists() {
        Chip chip = new Chip(app, null);
        Outline outline = new Outline();
        chip.getOutlineProvider().getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);

        chip.f = new ChipShapeDrawable(new ShapeAppearance(8f));
        chip.f.setBounds(0, 0, 100, 32);
        outline = new Outline();
        chip.getOutlineProvider().getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 32), rect);
        assertEquals(8f, outline.getRadius(), 0f);
    }

    @Test
    public void chipVirtualViewsClickAndTakeAccessibilityFocus() {
        AccessibilityManager manager = (AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE);
        Shadows.shadowOf(manager).setEnabled(true);
        Shadows.shadowOf(manager).setTouchExplorationEnabled(true);
        Chip chip = new Chip(app, null);
        new FrameLayout(app).addView(chip);
        chip.setText("Easy");
        int[] closed = new int[1];
        chip.i = v -> closed[0]++;
        chip.t = true;
        ChipAccessibilityHelper provider = chip.s.nodeProvider;
        assertSame(provider.provider, chip.getAccessibilityNodeProvider());

        assertTrue(provider.performAction(1, 16, null));
        assertEquals(1, closed[0]);
        assertFalse(provider.performAction(0, 128, null));
        assertTrue(chip.getAccessibilityNodeProvider().performAction(0, 64, null));
        assertFalse(provider.performAction(0, 64, null));
        assertEquals("Easy", provider.createAccessibilityFocusNode(2).info.getText().toString());
        assertTrue(provider.createAccessibilityFocusNode(2).info.isAccessibilityFocused());
        assertTrue(provider.performAction(1, 64, null));
        assertEquals(1, chip.s.accessibilityFocusedId);
        assertTrue(provider.performAction(1, 128, null));
        assertNull(provider.createAccessibilityFocusNode(2));
    }

    @Test
    public void hidingTheBottomSheetCancelsTheDialog() {
        SheetDialog dialog = new SheetDialog(app);
        int[] cancels = new int[1];
        dialog.setOnCancelListener(d -> cancels[0]++);
        BottomSheetCancelCallback callback = new BottomSheetCancelCallback(dialog);
        callback.onStateChanged(null, 3);
        assertEquals(0, cancels[0]);
        callback.onStateChanged(null, 5);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels[0]);
    }

    @Test
    public void sideSheetSiblingMarginFollowsTheAnimatedFraction() {
        View sibling = new View(app);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        params.rightMargin = 100;
        ValueAnimator animator = ValueAnimator.ofInt(7, 9);
        animator.setInterpolator(null);
        animator.addUpdateListener(new SideSheetAnimationListener(new SideSheetBehavior(), params, 100, sibling));
        animator.setCurrentFraction(0.25f);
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
        assertEquals(20, bounds.getOffset(grid, view, new ColorStateListLoader((byte) 1), 10, true));
        assertEquals(25, bounds.getOffset(grid, view, new ColorStateListLoader((byte) 2), 10, true));
        assertEquals(100000, bounds.size(false));
        assertEquals(38, bounds.size(true));
        bounds.flags = 0;
        assertEquals(38, bounds.size(false));
    }

    @Test
    public void ratingBarIsAsWideAsItsStarTiles() {
        BitmapRatingBar bar = new BitmapRatingBar(app, null);
        bar.setNumStars(5);
        bar.ratingDelegate.value = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST));
        assertEquals(120, bar.getMeasuredWidth());
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertEquals(100, bar.getMeasuredWidth());
    }
}
