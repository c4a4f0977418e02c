package util;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

// Small string, parcel and hash helpers

public final class SmallHelpers {

    /**
     * Integer.hashCode is the value itself, so (3 + 1) * 31 = 124; overflow wraps.
     */
    public static int hashStep(int value, int offset, int multiplier) {
        return ((Integer.hashCode(value) + offset) * multiplier);
    }

    // Reads an IObjectWrapper binder from the parcel, then recycles the parcel
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        // The binder is read before recycle, so the caller must not touch the parcel afterwards.
        IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrap;
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder concat(String str1, int value1, String str2, int value2, String str3) {
        return new StringBuilder(str1).append(value1).append(str2).append(value2).append(str3);
    }
}
