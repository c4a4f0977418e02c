package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zza implements IInterface {
    public final IBinder new__4;
    public final String try__4;

    public zza(IBinder binder, String descriptor) {
        this.new__4 = binder;
        // The interface descriptor is fixed; the argument is not used.
        this.try__4 = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IBinder asBinder() {
        return this.new__4;
    }
    
    /**
     * Returns a fresh parcel with the interface token already written; pass it to zzb, which
     * recycles it.
     */
    public final Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.try__4);
        return data;
    }
    
    /**
     * Both parcels are recycled in finally, even when the call fails, so data must not be reused
     * afterwards.
     */
    public final void zzb(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Always sends transaction code 1; the code argument is not used.
                this.new__4.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable tx) {
            // Checked exceptions such as RemoteException escape unwrapped and undeclared.
            throw rethrow$(tx);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
