/* Stand-in for RongCloud IMLib 5.x io.rong.common.ParcelUtils (not served by any registry): only the members this app calls. */
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    /** Writes a possibly null Parcelable together with its class, so readFromParcel can rebuild it. */
    public static void writeToParcel(Parcel out, Parcelable model) {
        out.writeParcelable(model, 0);
    }

    public static void writeToParcel(Parcel out, int value) {
        out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, long value) {
        out.writeLong(value);
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return cls.cast(in.readParcelable(cls.getClassLoader()));
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }

    public static long readLongFromParcel(Parcel in) {
        return in.readLong();
    }
}
