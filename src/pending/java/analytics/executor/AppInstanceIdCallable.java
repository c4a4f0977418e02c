/*
 * Makes call() pass the held FirebaseAnalytics to the static FirebaseAnalytics.zza and return what
 * zzh yields on that result.
 */
package analytics.executor;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public Object call() {
        return FirebaseAnalytics.zza(analytics).zzh();
    }
}
