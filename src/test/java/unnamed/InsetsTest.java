package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InsetsTest {
    @Test
    public void imeCallbackSlidesViewFromOldPlace() {
        View view = Robolectric.buildActivity(TitleScreenActivity.class).setup().get().findViewById(R.id.settings_button);
        InsetsAnimationHelper.setAnimationCallback(view, new ImeTranslationCallback(view));
        WindowInsetsAnimation ime = new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 100);
        view.layout(0, 1200, 100, 1300);
        view.dispatchWindowInsetsAnimationPrepare(ime);
        view.layout(0, 900, 100, 1000);
        view.dispatchWindowInsetsAnimationStart(ime, new WindowInsetsAnimation.Bounds(Insets.NONE, Insets.of(0, 0, 0, 300)));
        assertEquals(300f, view.getTranslationY(), 0f);
        ime.setFraction(0.5f);
        view.dispatchWindowInsetsAnimationProgress(new WindowInsets.Builder().build(), Collections.singletonList(ime));
        assertEquals(150f, view.getTranslationY(), 0f);
        view.dispatchWindowInsetsAnimationEnd(ime);
        assertEquals(0f, view.getTranslationY(), 0f);
    }
}
