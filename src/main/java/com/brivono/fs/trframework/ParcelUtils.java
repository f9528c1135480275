/*
 * Turns a Parcelable into a byte array and back, through a Parcel taken from the pool and recycled
 * in a finally block. On null input, or when any step throws, the methods log the error and return
 * null instead of failing.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

class ParcelUtils {
    public ParcelUtils() {
    }

    /**
     * The creator must be the CREATOR of the type that wrote the bytes, because it reads fields in
     * the order writeToParcel put them.
     */
    public static @Nullable <T extends Parcelable> T deserializeParcelable(Parcelable.Creator<T> creator, @Nullable byte[] data) {
        Parcel parcel = null;
        T result = null;
        if (data != null) {
            try {
                parcel = Parcel.obtain();
                parcel.unmarshall(data, 0, data.length);
                // unmarshall leaves the read position at the end of the data. Without resetting it
                // to 0, createFromParcel would read from the end.
                parcel.setDataPosition(0);
                result = creator.createFromParcel(parcel);
            } catch (Exception ex) {
                BleLogger.logException(ParcelUtils.class, "deserializeParcelable", ex);
            } finally {
                recycleParcel(parcel);
            }
        }

        return result;
    }

    /**
     * Accepts null so finally blocks can call it even when Parcel.obtain never ran. A failure here
     * is logged and not thrown.
     */
    public static void recycleParcel(@Nullable Parcel parcel) {
        //noinspection ConstantConditions
        if (parcel != null) {
            try {
                parcel.recycle();
            } catch (Exception ex) {
                BleLogger.logException(ParcelUtils.class, "safeRecycle", ex);
            }
        }
    }

    public static @Nullable byte[] serializeParcelable(@Nullable Parcelable parcelable) {
        Parcel parcel = null;
        byte[] result = null;
        if (parcelable != null) {
            try {
                parcel = Parcel.obtain();
                parcelable.writeToParcel(parcel, 0);
                result = parcel.marshall();
            } catch (Exception exception) {
                BleLogger.logException(ParcelUtils.class, "serializeParcel", exception);
            } finally {
                recycleParcel(parcel);
            }
        }

        return result;
    }
}
