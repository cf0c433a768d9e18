/*
 * Builds the launcher screen. It applies the theme from the theme settings, lays out edge-to-edge
 * system bars with an insets listener, and wires buttons for a random puzzle, the folder list and
 * settings, each listener taking this activity and a kind byte. The resume button is rewired on
 * every resume from the most recently played puzzle id. A theme change made since createdAt
 * recreates the screen when it restarts.
 */
package org.moire.opensudoku.gui.screen.title;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;

import org.moire.opensudoku.R;

import unnamed.SystemBarStyle;
import unnamed.PuzzleClickListener;
import unnamed.PuzzleDatabase;
import unnamed.SudokuBoardStyler;
import unnamed.SystemBarsStyler;
import unnamed.ThemeSettings;
import unnamed.TitleInsetsListener;
import unnamed.TitleScreenClickListener;
import unnamed.ViewCompatUtils;

/** The launcher screen: resume, random puzzle, the folder list and the settings. */
public class TitleScreenActivity extends FragmentActivity {
    private static final int LIGHT_SCRIM = 0xE6FFFFFF;
    private static final int DARK_SCRIM = 0x801B1B1B;
    private long createdAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so every view inflates with the chosen
        // theme.
        setTheme(SudokuBoardStyler.themeStyle(new ThemeSettings(this).themeName()));
        super.onCreate(savedInstanceState);
        // Creation time, compared in onRestart with the last theme change.
        createdAt = System.currentTimeMillis();
        // edge to edge: a transparent status bar and a scrim under the navigation bar, icons dark on a light theme
        boolean dark = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        // The night bits of the configuration's uiMode give one flag, passed once for each bar.
        new SystemBarsStyler().applyInsets(new SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT),
                new SystemBarStyle(LIGHT_SCRIM, DARK_SCRIM), getWindow(), getWindow().getDecorView(), dark, dark);
        setContentView(R.layout.title_screen);
        setActionBar((Toolbar) findViewById(R.id.toolbar));

        AppBarLayout appBar = findViewById(R.id.app_bar);
        View content = findViewById(R.id.content);
        ViewCompatUtils.setWindowInsetsListener(findViewById(R.id.root_layout), new TitleInsetsListener(this, appBar, content));

        findViewById(R.id.random_puzzle_button).setOnClickListener(new TitleScreenClickListener(this, (byte) 0));
        findViewById(R.id.folder_list_button).setOnClickListener(new TitleScreenClickListener(this, (byte) 1));
        findViewById(R.id.settings_button).setOnClickListener(new TitleScreenClickListener(this, (byte) 2));
    }

    // a theme chosen in the settings since this screen was made takes effect on the way back
    @Override
    protected void onRestart() {
        super.onRestart();
        // For example, a screen created at 1000 with a theme change at 1500 is recreated, and its
        // new onCreate reads the changed theme.
        if (SudokuBoardStyler.lastThemeChange > createdAt) {
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the resume button opens the puzzle played last, and shows only once one was played
        Long puzzleId;
        // The database is queried on every resume, so a puzzle played in the meantime shows.
        // try-with-resources closes it before the button is updated.
        try (PuzzleDatabase database = new PuzzleDatabase(this, true)) {
            puzzleId = database.getMostRecentlyPlayedPuzzleId();
        }
        View resume = findViewById(R.id.resume_button);
        // A null id means nothing has been played yet: the button is hidden and its listener
        // removed, so no earlier puzzle id stays attached.
        resume.setVisibility(puzzleId == null ? View.GONE : View.VISIBLE);
        resume.setOnClickListener(puzzleId == null ? null : new PuzzleClickListener(this, puzzleId, (byte) 0));
    }
}
