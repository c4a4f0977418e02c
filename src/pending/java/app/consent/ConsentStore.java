/*
 * Holds one shared zzar instance, created when the class initialises.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.zzar;

public final class ConsentStore {
    public static final zzar INSTANCE = new zzar();

}
