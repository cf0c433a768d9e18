package org.moire.opensudoku.gui.screen.title;

import android.os.Bundle;
import android.view.View;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;

import org.moire.opensudoku.R;

import unnamed.TitleInsetsListener;
import unnamed.TitleScreenClickListener;
import unnamed.ViewCompatUtils;

/** The launcher screen: resume, random puzzle, the folder list and the settings. */
public class TitleScreenActivity extends FragmentActivity {
    // read by TitleInsetsListener before it applies insets
    public static int INIT_MARKER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_screen);
        setActionBar((Toolbar) findViewById(R.id.toolbar));

        AppBarLayout appBar = findViewById(R.id.app_bar);
        View content = findViewById(R.id.content);
        ViewCompatUtils.setWindowInsetsListener(findViewById(R.id.root_layout), new TitleInsetsListener(this, appBar, content));

        findViewById(R.id.random_puzzle_button).setOnClickListener(new TitleScreenClickListener(this, (byte) 0));
        findViewById(R.id.folder_list_button).setOnClickListener(new TitleScreenClickListener(this, (byte) 1));
        findViewById(R.id.settings_button).setOnClickListener(new TitleScreenClickListener(this, (byte) 2));
    }
}
