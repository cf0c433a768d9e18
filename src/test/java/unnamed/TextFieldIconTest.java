/*
 * Robolectric tests for two text-field icon delegates. One toggles a password mask and keeps the
 * cursor; the other clears the text and hides its icon. Each delegate wires itself to the icon in
 * its constructor, so the tests only click the icon and inspect the field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextFieldIconTest {
    /**
     * JUnit builds a new test instance for each method, so every test gets a fresh field and icon.
     */
    private final EditText field = new EditText(RuntimeEnvironment.getApplication());
    private final View icon = new View(RuntimeEnvironment.getApplication());

    @Test
    public void passwordToggleMasksAndUnmasksKeepingTheCursor() {
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        field.setSelection(3);
        // Building the delegate is enough to attach the click handling to the icon; the instance
        // is not kept.
        new PasswordToggleIconDelegate(field, icon);
        // The first click removes the mask, keeps the cursor at 3 and marks the icon activated;
        // the second click undoes all of this.
        icon.performClick();
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(icon.isActivated());
        icon.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertFalse(icon.isActivated());
    }

    @Test
    public void clearIconEmptiesTheFieldAndHides() {
        field.setText("abc");
        new ClearTextIconDelegate(field, icon);
        // The click empties the field and makes the icon GONE.
        icon.performClick();
        assertEquals(0, field.length());
        assertEquals(View.GONE, icon.getVisibility());
    }
}
