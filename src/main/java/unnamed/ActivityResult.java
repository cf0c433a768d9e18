/*
 * Holds an activity's result code and optional Intent and carries them through a Parcel.
 * writeToParcel writes the code, then a 0 or 1 presence flag, then the Intent only when it is
 * present. The Parcel constructor reads in exactly that order, so the two must always change
 * together.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements android.os.Parcelable {
   public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator((byte) 0);
   public final int resultCode;
   public final Intent data;

   public ActivityResult(Parcel in) {
      this.resultCode = in.readInt();
      // A 0 flag means no Intent was written, so nothing more is read for it.
      this.data = (in.readInt() == 0) ? null : Intent.CREATOR.createFromParcel(in);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      String resultCodeString;
      if (this.resultCode == Activity.RESULT_OK) {
         resultCodeString = "RESULT_OK";
      } else if (this.resultCode == Activity.RESULT_CANCELED) {
         resultCodeString = "RESULT_CANCELED";
      } else {
         // Codes other than OK and CANCELED print as the bare number, so 5 gives "resultCode=5".
         resultCodeString = String.valueOf(this.resultCode);
      }

      return "ActivityResult{resultCode=" + resultCodeString + ", data=" + this.data + '}';
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.resultCode);
      dest.writeInt((this.data == null) ? 0 : 1);
      if (this.data != null) {
         this.data.writeToParcel(dest, flags);
      }
   }

   public ActivityResult(Intent data, int resultCode) {
      this.resultCode = resultCode;
      this.data = data;
   }
}
