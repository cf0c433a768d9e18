/*
 * Covers four small view helpers: weekday headers starting from a chosen first day, a carousel
 * debug decoration, the layout state that chooses the next item view, and the shape drawable
 * constant state.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ListCalendarShapeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "en")
    public void weekdaysAreNamedFromTheFirstDayGiven() {
        WeekdayAdapter adapter = new WeekdayAdapter(Calendar.MONDAY);
        // Positions wrap around the week from Monday, so position 6 is Sunday and anything past 6
        // has no item.
        assertEquals(7, adapter.getCount());
        assertEquals(Calendar.SUNDAY, adapter.getItem(6));
        assertNull(adapter.getItem(7));
        TextView first = (TextView) adapter.getView(0, null, new FrameLayout(app));
        assertEquals("M", first.getText().toString());
        assertEquals("Column of days: Monday", first.getContentDescription().toString());
        // Passing the first view back as convertView still rebinds it to the letter of the new
        // position.
        assertEquals("S", ((TextView) adapter.getView(6, first, new FrameLayout(app))).getText().toString());
    }

    @Test
    public void carouselDecorationTakesItsKeylineWidthOnDraw() {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new CarouselLayoutManager());
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        list.addItemDecoration(decoration);
        // The stroke width is only checked after draw, where the decoration takes it from the
        // dimension resource.
        list.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(app.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width), decoration.paint.getStrokeWidth(), 0f);
    }

    @Test
    public void layoutStatePicksTheNearestItemAhead() {
        LayoutState state = new LayoutState();
        List<ViewHolder> holders = new ArrayList<>();
        for (int position : new int[]{3, 4, 7}) {
            ViewHolder holder = new ViewHolder(new View(app));
            ItemLayoutParams params = new ItemLayoutParams(1, 1);
            params.holder = holder;
            holder.position = position;
            holder.itemView.setLayoutParams(params);
            holders.add(holder);
        }
        state.views = holders;
        // Positions 3, 4 and 7 with offset 5 moving by -1: assignOffset settles on 4, the nearest
        // position reached in that direction.
        state.offset = 5;
        state.direction = -1;
        state.assignOffset(null);
        assertEquals(4, state.offset);
        // getNextView returns the view at the offset and then steps the offset by the direction,
        // from 4 to 3.
        assertSame(holders.get(1).itemView, state.getNextView(null));
        assertEquals(3, state.offset);
        holders.get(0).removed = true;
        // With position 3 removed nothing lies ahead of 3 going down, so the offset becomes -1 and
        // no view is returned.
        state.assignOffset(null);
        assertEquals(-1, state.offset);
        assertNull(state.getNextView(null));
    }

    @Test
    public void shapeStateCopiesAndMakesDrawablesOnItself() {
        ShapeConstantState state = new ShapeConstantState(new ShapeAppearance(4f));
        state.padding = new Rect(1, 2, 3, 4);
        // The copy gets its own padding Rect but shares the shape model with its source.
        ShapeConstantState copy = new ShapeConstantState(state);
        copy.padding.left = 9;
        assertEquals(1, state.padding.left);
        assertSame(state.shapeModel, copy.shapeModel);
        ShapedDrawable drawable = (ShapedDrawable) copy.newDrawable();
        assertSame(copy, drawable.getConstantState());
        // A new drawable has both paths marked for rebuilding before its first draw.
        assertTrue(drawable.pathDirty && drawable.strokePathDirty);
    }
}
