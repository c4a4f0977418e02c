// Stand-in for play-services-basement's IObjectWrapper (com.google.android.gms, served only from Google's
// Maven repository, which is not reachable here): the binder lookup that androidx/paging/b_2 calls.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    abstract class Stub extends android.os.Binder implements IObjectWrapper {
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : null;
        }
    }
}
