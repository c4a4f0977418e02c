/*
 * Its constructor takes an Application, a ConsentContext and a config object, storing none.
 */
package app.consent;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zzam;

public final class ConsentFlow {

    public ConsentFlow(Application application, ConsentContext networkState, zzam config) {
    }
}
