/*
 * Static wrappers that turn off status bar contrast enforcement, turn on navigation bar contrast
 * enforcement, and pass styleable attribute data to a CoordinatorLayout so it can save it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.moire.opensudoku.R;

public abstract class WindowBarHelper {
		
	public static void disableStatusBarContrast(Window window) {
		window.setStatusBarContrastEnforced(false);
	}


	public static void saveCoordinatorStyleable(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray) {
		// Passes no default style attribute, only the CoordinatorLayout default style resource.
		layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, 0, R.style.Widget_Support_CoordinatorLayout);
	}


	public static void enableNavigationBarContrast(Window window) {
		window.setNavigationBarContrastEnforced(true);
	}


	public static void saveCoordinatorDefaultStyleable(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray) {
		// Resolves defaults through the coordinatorLayoutStyle theme attribute instead, with no
		// default style resource.
		layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, R.attr.coordinatorLayoutStyle, 0);
	}

}
