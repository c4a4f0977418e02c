// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no reachable registry
// serves. Only the members the app calls. Initialisation completes; every load fails with a network error
// through the caller's callback, as on a device without network.
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity in which the SDK shows full-screen ads; with no ad ever loaded it is never started. */
public final class AdActivity extends Activity {
}
