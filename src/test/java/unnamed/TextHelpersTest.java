/*
 * Robolectric tests for text helpers. They cover radio-button tinting from attributes, a
 * show-password toggle that wraps the transformation and filters, an emoji helper that stays idle
 * until EmojiCompat exists, a typeface callback that applies only while a font is pending,
 * drag-and-drop into text, and the AppCompat theme check. The emoji singleton is static, so it is
 * reset after each test.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.DragEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void noEmoji() {
        // Clearing the static instance keeps a configured EmojiCompat from leaking into later
        // tests.
        EmojiCompat.instance = null;
    }

    @Test
    public void radioButtonTintedFromItsAttributes() {
        // The attribute set is built in code rather than inflated from XML.
        MaterialRadioButton button = new MaterialRadioButton(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTint, "#ff0000").addAttribute(R.attr.buttonTintMode, "multiply").build());
        assertEquals(0xffff0000, button.getButtonTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, button.getButtonTintMode());
    }

    @Test
    public void toggleWrapsOnceKeepsPasswordMaskAndUnwraps() {
        TextView view = new TextView(context);
        ShowPasswordToggle toggle = new ShowPasswordToggle(view);
        toggle.setEnabled(true);
        // Enabling twice still wraps only once, so exactly one filter is added.
        toggle.setEnabled(true);
        assertTrue(view.getTransformationMethod() instanceof ToggleTransformation);
        assertEquals(1, view.getFilters().length);
        // Disabling restores a null transformation and removes the added filter.
        toggle.setEnabled(false);
        assertNull(view.getTransformationMethod());
        assertEquals(0, view.getFilters().length);

        PasswordTransformationMethod mask = PasswordTransformationMethod.getInstance();
        view.setTransformationMethod(mask);
        // When the view already uses a password mask, enabling leaves that mask in place.
        toggle.setEnabled(true);
        assertSame(mask, view.getTransformationMethod());
    }

    @Test
    public void emojiHelperSkipsUntilConfigured() {
        TextView view = new TextView(context);
        EmojiEditTextHelper helper = new EmojiEditTextHelper(view);
        InputFilter[] none = new InputFilter[0];
        helper.applyEnabled(true);
        // Without an EmojiCompat instance the helper adds nothing and returns the same array.
        assertSame(none, helper.filterInputs(none));
        EmojiCompat.instance = new EmojiCompat();
        helper.applyEnabled(true);
        // Once an instance exists, the filters gain a ToggleInputFilter at index 0, and the
        // delegate is enabled.
        assertTrue(helper.filterInputs(none)[0] instanceof ToggleInputFilter);
        assertTrue(helper.helper.delegate.isEnabled());
    }

    @Test
    public void fontAppliedOnlyWhilePending() {
        TextView view = new TextView(context);
        Typeface before = view.getTypeface();
        TypefaceHolder holder = new TypefaceHolder();
        holder.style = Typeface.BOLD;
        new TypefaceCallback(holder, -1, 0, new WeakReference(view)).onFontRetrieved(Typeface.MONOSPACE);
        // While no font is pending, the callback ignores the result: the holder keeps a null
        // typeface and the view is unchanged.
        assertNull(holder.typeface);
        assertSame(before, view.getTypeface());
        holder.asyncFontPending = true;
        new TypefaceCallback(holder, 700, 2, new WeakReference(view)).onFontRetrieved(Typeface.MONOSPACE);
        // With a font pending, the callback stores a typeface and the view's typeface changes.
        assertNotNull(holder.typeface);
        assertNotSame(before, view.getTypeface());
    }

    @Test
    public void dropInsertsClipTextAtDropPoint() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        edit.setText("12");
        edit.measure(0, 0);
        // Laying the field out at 200×50 makes the drop point (0, 0) fall inside it.
        edit.layout(0, 0, 200, 50);
        Method obtain = null;
        // Reflection picks the DragEvent.obtain overload with the most parameters.
        for (Method m : DragEvent.class.getDeclaredMethods()) {
            obtain = m.getName().equals("obtain") && (obtain == null || m.getParameterCount() > obtain.getParameterCount()) ? m : obtain;
        }
        Class<?>[] types = obtain.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < args.length; i++) {
            // Every argument gets a zero, false or null default, except ClipData, which carries
            // the text "9".
            args[i] = types[i] == int.class ? 0 : types[i] == float.class ? 0f : types[i] == boolean.class ? false : types[i] == ClipData.class ? ClipData.newPlainText("", "9") : null;
        }
        args[0] = DragEvent.ACTION_DROP;
        // A drop at the start of the text inserts "9" before "12".
        assertTrue(DragDropHelper.handleDropIntoText((DragEvent) obtain.invoke(null, args), edit, activity));
        assertEquals("912", edit.getText().toString());
    }

    @Test
    public void missingAppThemeLogged() {
        // The application context has no AppCompat theme, so the check logs a warning under the
        // tag ThemeUtils.
        ThemeUtils.checkAppCompatTheme(new TextView(context), context);
        assertTrue(ShadowLog.getLogsForTag("ThemeUtils").get(0).msg.contains("Theme.AppCompat"));
    }
}
