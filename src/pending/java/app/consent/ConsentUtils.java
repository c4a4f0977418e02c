/*
 * Holds one shared zzae instance, created when the class initialises.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.zzae;

public final class ConsentUtils {

    public static final zzae INSTANCE = new zzae();
}
