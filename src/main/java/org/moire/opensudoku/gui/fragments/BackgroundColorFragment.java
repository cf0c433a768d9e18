/*
 * Builds its page in code: nine NumberButtons tinted with the stored colour of their digit, then a
 * reset button whose click goes to ClickDispatcher. darkMode decides which set of colours is read
 * and written, and it is passed on as !darkMode. Tapping a digit opens a list of hue names. The
 * pick becomes an HSL colour that is stored through CommandKey.setColor and shown at once on the
 * button.
 */
package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.NumberButton;

import unnamed.ClickDispatcher;
import unnamed.ColorUtils;
import unnamed.CommandKey;

/** The nine digit colours of the light or dark custom theme, each on its digit's button that changes it, and their reset. */
public class BackgroundColorFragment extends Fragment {
    /**
     * Must be set before onCreateView runs, as the subclass constructor does.
     */
    public boolean darkMode;
    /** Indexed by digit; 0 stays empty. */
    public final NumberButton[] numberButtons = new NumberButton[10];

    public static void setButtonColor(NumberButton button, int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        for (int n = 1; n < 10; n++) {
            numberButtons[n] = new NumberButton(context, null);
            numberButtons[n].setSymbolToDisplay$app(String.valueOf(n));
            setButtonColor(numberButtons[n], CommandKey.getColor(context, n, !darkMode));
            // A copy of the loop counter that the click lambda can capture.
            int digit = n;
            numberButtons[n].setOnClickListener(v -> pickColor(digit));
            page.addView(numberButtons[n]);
        }
        Button reset = new Button(context);
        reset.setId(R.id.reset_button);
        reset.setText(R.string.reset_colors);
        reset.setOnClickListener(new ClickDispatcher(this, (byte) 0));
        page.addView(reset);
        return page;
    }

    /** A digit's button offers the nine hues at the lightness of the page's mode; the pick is stored. */
    private void pickColor(int digit) {
        new AlertDialog.Builder(getActivity()).setItems(R.array.digit_color_names, (dialog, which) -> {
            // which indexes HUE_VALUES, so digit_color_names must list the hues in the same order.
            float hue = CommandKey.HUE_VALUES[which];
            // Dark pages get saturation 0.6 and lightness 0.2; light pages get 0.4 and 0.9.
            int color = ColorUtils.fromHsl(darkMode ? new float[] {hue, 0.6f, 0.2f} : new float[] {hue, 0.4f, 0.9f});
            CommandKey.setColor(getActivity(), digit, color, !darkMode);
            setButtonColor(numberButtons[digit], color);
        }).show();
    }
}
