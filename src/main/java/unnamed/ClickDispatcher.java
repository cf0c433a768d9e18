/*
 * Handles clicks for several screens through one listener. The constructor stores a target object
 * and a byte kind. onClick casts the target to the class that kind expects and runs that branch.
 * Branches reset digit colors, clear or unmask a text field, select a row in a radio list backed
 * by a preference or a theme, or return a scanned puzzle. Others hand the click to another
 * handler. Kinds 0 to 8 have their own branches; any other value reaches the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.NumberButton;
import org.moire.opensudoku.gui.SudokuBoardView;
import org.moire.opensudoku.gui.fragments.BackgroundColorFragment;
import org.moire.opensudoku.gui.fragments.ListSelectionFragment;
import org.moire.opensudoku.gui.fragments.ThemeSelectionFragment;
import org.moire.opensudoku.gui.inputmethod.IMControlPanel;
import org.moire.opensudoku.gui.screen.GameSettingsActivity;
import org.moire.opensudoku.gui.screen.SudokuScanActivity;

// Shared click listener; "kind" selects which handling applies to "target".
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    /**
     * The target's runtime type must match what the branch for kind casts to, or onClick throws
     * ClassCastException.
     */
    public ClickDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object targetCopy = target;
        switch (kind) {
            case 0: {
                BackgroundColorFragment fragment = (BackgroundColorFragment) targetCopy;
                Context context = fragment.requireContext();
                // The dark-mode flag is inverted, so keyFor and getColor below use the
                // light-variant keys when darkMode is false.
                boolean light = !fragment.darkMode;
                (new PreferencesHelper(context)).initialize();
                // The stored colors are removed and applied before being read back below, so
                // getColor sees the defaults rather than the old overrides.
                SharedPreferences.Editor editor = context.getSharedPreferences(PreferencesHelper.defaultName(context), Context.MODE_PRIVATE).edit();
                int n;
                String themeSuffix;

                // Drop the stored colors of all nine digits.
                for (n = 1; n < 10; ++n) {
                    // Builds suffixes "Value1" through "Value9"; CommandKey maps each suffix to a
                    // key, and keyFor(light) picks the light or dark key.
                    themeSuffix = "Value" + n;
                    String colorKey = CommandKey.findColorBySuffix(themeSuffix).keyFor(light);
                    editor.remove(colorKey);
                }

                // SharedPreferences.apply writes to disk in the background but updates the
                // in-memory values at once.
                editor.apply();
                n = 1;

                // Index 0 of numberButtons is never touched. Buttons 1 to 9 get the recomputed
                // color, and null slots are skipped.
                for(int length = 10; n < length; ++n) {
                    int color = CommandKey.getColor(context, n, light);
                    NumberButton button = fragment.numberButtons[n];
                    if (button != null) {
                        BackgroundColorFragment.setButtonColor(button, color);
                    }
                }

                return;
            }
            case 1: {
                ClearTextIconDelegate delegate = (ClearTextIconDelegate)targetCopy;
                EditText textField = delegate.editText;
                // Without an attached edit text the click does nothing.
                if (textField != null) {
                    Editable text = textField.getText();
                    // Focus moves to the field only when the clicked view itself holds focus.
                    if (view.hasFocus()) {
                        delegate.editText.requestFocus();
                    }

                    if (text != null) {
                        text.clear();
                    }

                    // Runs after clearing, so the icon state is computed from the emptied text.
                    delegate.refreshIconState();
                }

                return;
            }
            case 2: {
                ((ClickAction)targetCopy).perform();
                return;
            }
            case 3: {
                IMControlPanel panel = (IMControlPanel)targetCopy;
                panel.handleClick();
                return;
            }
            case 4: {
                ListSelectionFragment fragment = (ListSelectionFragment)targetCopy;
                // The row's holder is read from the clicked view's tag. newSelected becomes -1
                // when that holder is not attached to a RecyclerView.
                RadioItemViewHolder holder = (RadioItemViewHolder)view.getTag();
                int prevSelected = fragment.selectedIndex;
                RecyclerView localRecycler = holder.ownerRecyclerView;
                int newSelected = localRecycler != null ? localRecycler.getAdapterPositionInRecyclerView(holder) : -1;
                fragment.selectedIndex = newSelected;
                RecyclerViewAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    JobUtil.throwUninitializedProperty("adapter");
                    throw null;
                }

                // Both the old and the new position are refreshed so that exactly those two rows
                // redraw. For example, moving from 2 to 4 notifies 2, then 4.
                adapter.notifyItemChanged(prevSelected);
                adapter = fragment.adapter;
                if (adapter == null) {
                    JobUtil.throwUninitializedProperty("adapter");
                    throw null;
                }

                adapter.notifyItemChanged(fragment.selectedIndex);
                CharSequence[] entryValues = fragment.entryValues;
                if (entryValues == null) {
                    JobUtil.throwUninitializedProperty("entryValues");
                    throw null;
                }

                // The adapter position indexes entryValues directly, so row order must match entry
                // order.
                String dataKey = (String)entryValues[fragment.selectedIndex];
                ListPreference listPreference = fragment.listPreference;
                if (listPreference == null) {
                    JobUtil.throwUninitializedProperty("listPreference");
                    throw null;
                }

                listPreference.setValue(dataKey);
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                // Only a GameSettingsActivity host is told to refresh its settings; other hosts
                // get no call.
                Object parent = activity instanceof GameSettingsActivity ? activity : null;
                if (parent != null) {
                    ((GameSettingsActivity)parent).refreshSettings();
                }

                return;
            }
            case 5: {
                MaterialDatePicker picker = (MaterialDatePicker)targetCopy;
                picker.getSelection();
                throw null;
            }
            case 6: {
                PasswordToggleIconDelegate delegate = (PasswordToggleIconDelegate)targetCopy;
                TextView textField = delegate.editText;
                if (textField != null) {
                    // The caret position is taken before the transformation method changes and is
                    // put back afterwards; a negative value means there is no selection, so
                    // nothing is restored.
                    int selectionEnd = textField.getSelectionEnd();
                    TextView currentField = delegate.editText;
                    boolean masked = currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod;
                    currentField = delegate.editText;
                    // Masked text is shown plain by removing the transformation. Any other state,
                    // including a different transformation, becomes masked.
                    if (masked) {
                        currentField.setTransformationMethod(null);
                    } else {
                        currentField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }

                    delegate.refreshIconState();
                }

                return;
            }
            case 7: {
                SudokuScanActivity activity = (SudokuScanActivity)targetCopy;
                // Both recognizedGrid and lastCollection are read while holding the activity's
                // monitor.
                synchronized(activity) {
                    SudokuBoard puzzle = null;
                    int[][] grid = activity.recognizedGrid;
                    if (grid != null) {
                        puzzle = CollectionUtil.fromGrid(grid);
                    }

                    // A grid that fromGrid turns into a board takes priority; lastCollection is
                    // used only when there is no grid or the conversion yields null.
                    if (puzzle == null) {
                        puzzle = activity.lastCollection;
                    }

                    if (puzzle != null) {
                        // The puzzle is returned under the "cell_collection" extra and the
                        // activity finishes. With neither source, a toast appears and the screen
                        // stays open.
                        Intent data = (new Intent()).putExtra("cell_collection", puzzle.serialize(5));
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    } else {
                        Toast.makeText(activity, "No Sudoku recognized yet", Toast.LENGTH_SHORT).show();
                    }
                }

                return;
            }
            case 8: {
                ThemeSelectionFragment fragment = (ThemeSelectionFragment)targetCopy;
                RadioItemViewHolder holder = (RadioItemViewHolder)view.getTag();
                int prevSelected = fragment.selectedIndex;
                RecyclerView localRecycler = holder.ownerRecyclerView;
                // Same selection update as the list-preference branch: the old and new rows are
                // both notified, and the new position indexes entryValues.
                int newSelected = localRecycler != null ? localRecycler.getAdapterPositionInRecyclerView(holder) : -1;
                fragment.selectedIndex = newSelected;
                RecyclerViewAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    JobUtil.throwUninitializedProperty("adapter");
                    throw null;
                }

                adapter.notifyItemChanged(prevSelected);
                adapter = fragment.adapter;
                if (adapter == null) {
                    JobUtil.throwUninitializedProperty("adapter");
                    throw null;
                }

                adapter.notifyItemChanged(fragment.selectedIndex);
                CharSequence[] entryValues = fragment.entryValues;
                if (entryValues == null) {
                    JobUtil.throwUninitializedProperty("entryValues");
                    throw null;
                }

                String dataKey = (String)entryValues[fragment.selectedIndex];
                SudokuBoardView sudokuBoardView = fragment.boardView;
                if (sudokuBoardView == null) {
                    JobUtil.throwUninitializedProperty("boardView");
                    throw null;
                }

                Context context = fragment.requireContext();
                // The chosen theme is applied to the preview board before it is saved to the theme
                // preference.
                SudokuBoardStyler.applyTheme(dataKey, sudokuBoardView, context);
                fragment.getThemePreference();
                fragment.getThemePreference().setValue(dataKey);
                // The static change time is set before recreate() rebuilds the host activity.
                SudokuBoardStyler.lastThemeChange = System.currentTimeMillis();
                fragment.requireActivity().recreate();
                return;
            }
            default: {
                SelectionTypeHandler handler = (SelectionTypeHandler)targetCopy;
                // The clicked view must carry an Integer tag under R.id.selection_type, which is
                // passed on as the selection type.
                handler.onSelectionType((Integer)view.getTag(R.id.selection_type));
            }
        }
    }
}
