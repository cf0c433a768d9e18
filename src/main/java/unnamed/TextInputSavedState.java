/*
 * Carries the error text and the end-icon state through a Parcel, on top of the view's own saved
 * state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A text input layout's state: its error text and whether the end icon is checked.
 */
public final class TextInputSavedState extends ViewSavedState {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new StateCreator((byte) 9);
    public CharSequence error;
    public boolean isEndIconChecked;

    public TextInputSavedState(Parcelable superState) {
        super(superState);
    }

    public TextInputSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Fields are read in the order writeToParcel writes them, after the superclass's part;
        // changing one side without the other misreads every later field.
        error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        isEndIconChecked = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(error, dest, flags);
        // The boolean goes as an int, and the reader treats only 1 as true.
        dest.writeInt(isEndIconChecked ? 1 : 0);
    }
}
