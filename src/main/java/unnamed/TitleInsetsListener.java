package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;

/**
 * WindowInsets listener for TitleScreenActivity.
 *
 * Applies window insets by adjusting padding on the app bar and content view,
 * adding extra spacing of 16 in landscape or 30 in portrait, multiplied by the
 * integer part of the display density.
 */
public final class TitleInsetsListener implements OnApplyInsetsListener {
    public final TitleScreenActivity activity;
    public final AppBarLayout appBar;
    public final View contentView;

    public TitleInsetsListener(TitleScreenActivity activity, AppBarLayout appBar, View contentView) {
        this.activity = activity;
        this.appBar = appBar;
        this.contentView = contentView;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // Extract the insets for type mask 519
        InsetsValues values = insets.impl.getInsets(519);

        int right = values.right;
        int left = values.left;

        int minSpacing = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 16 : 30;
        float density = activity.getResources().getDisplayMetrics().density;
        // Density is truncated before multiplying. At 2.75, portrait spacing is 30 * 2 = 60, and
        // at 0.75 spacing becomes 0.
        int spacing = minSpacing * (int) density;

        // Apply left, top and right insets to the app bar
        int topPadding = values.top;
        View bar = appBar;
        // The app bar keeps its own bottom padding and takes the top inset.
        bar.setPadding(left, topPadding, right, bar.getPaddingBottom());

        // Apply all-side insets + spacing to the content view
        View content = contentView;
        int bottom = values.bottom;
        // The content's top gets spacing only, because the top inset goes to the app bar.
        content.setPadding(left + spacing, spacing, right + spacing, bottom + spacing);

        // Insets are returned unchanged.
        return insets;
    }
}
