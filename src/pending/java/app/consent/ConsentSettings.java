/*
 * Holds one shared zzap instance, created when the class initialises.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.zzap;

public final class ConsentSettings {

    public static final zzap INSTANCE = new zzap();

}
