/*
 * Checks how CommandKey reads per-digit colours from shared preferences: a legacy entry is
 * migrated, a stored colour wins, and with neither a computed HSL colour is returned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DigitColorTest {
    @Test
    public void storedLegacyAndFallbackColours() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("settings_background_colors", 0).edit().putInt("light_color_3", Color.RED).apply();
        // the legacy entry is read and copied under the current key
        assertEquals(Color.RED, CommandKey.getColor(context, 3, true));
        // Clearing the legacy file leaves red readable, which shows the migrated copy is kept
        // outside the entries just cleared.
        context.getSharedPreferences("settings_background_colors", 0).edit().clear().apply();
        assertEquals(Color.RED, CommandKey.getColor(context, 3, true));

        // A colour stored with setColor is returned as is for the same digit and flag.
        CommandKey.setColor(context, 3, Color.BLUE, false);
        assertEquals(Color.BLUE, CommandKey.getColor(context, 3, false));
        // no theme attribute and no stored colour: hue 120 on a surface read as dark
        assertEquals(ColorUtils.fromHsl(new float[] {120f, 0.6f, 0.2f}), CommandKey.getColor(context, 4, null));
    }
}
