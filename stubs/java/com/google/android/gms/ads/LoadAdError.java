// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no reachable registry
// serves. Only the members the app calls. Initialisation completes; every load fails with a network error
// through the caller's callback, as on a device without network.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
