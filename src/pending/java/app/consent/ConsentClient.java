/*
 * Accepts three consent SDK objects in its constructor and keeps none of them.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.zzak;
import com.google.android.gms.internal.consent_sdk.zzam;
import com.google.android.gms.internal.consent_sdk.zzh;

public final class ConsentClient {

    public ConsentClient(zzh executor, zzak config, zzam resourceManager) {

    }
}
