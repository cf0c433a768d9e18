package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashSet;

public final class StringSetState extends ViewSavedState
{
    public static final Parcelable.Creator<StringSetState> CREATOR = new ParcelableCreator((byte) 16);
    public HashSet<String> ids;

    public StringSetState(Parcel in)
    {
        super(in, null);
        ids = new HashSet<>();
        // The count must come first, matching writeToParcel. readStringArray needs an array sized
        // exactly to the written count.
        int count = in.readInt();
        String[] idArray = new String[count];
        in.readStringArray(idArray);
        // Duplicates collapse, and the set keeps no order.
        Collections.addAll(ids, idArray);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // Writes the size, then the strings, in the order the Parcel constructor reads them back.
        dest.writeInt(ids.size());
        dest.writeStringArray(ids.toArray(new String[ids.size()]));
    }

    public StringSetState()
    {
    }
}
