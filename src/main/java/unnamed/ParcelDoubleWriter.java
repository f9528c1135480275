/*
 * Writes the int, then the double, in that order; a null Double throws on unboxing.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelDoubleWriter {

    public static void writeIntAndDouble(Parcel parcel, int i, Double aDouble) {
        parcel.writeInt(i);
        parcel.writeDouble(aDouble);
    }
}
