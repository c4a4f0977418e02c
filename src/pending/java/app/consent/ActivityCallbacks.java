/*
 * Reacts to only one lifecycle event: when the activity given at construction is destroyed, it
 * calls do__5 on the consent manager and takes the stored DismissListener out of break__3. If a
 * listener was there, it calls zza on a newly built error object and then calls onDismissed. Every
 * other callback does nothing.
 */
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzj;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    public final zzay consentManager;
    public final Activity activity;

    public ActivityCallbacks(zzay consentManager, Activity activity) {
        this.consentManager = consentManager;
        this.activity = activity;
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public final void onActivityDestroyed(Activity activity) {
        // Lifecycle callbacks can arrive for other activities, so anything but the watched
        // activity (compared by identity) is ignored.
        if (activity != this.activity) {
            return;
        }

        // The error object is built on every matching destroy, but zza is called on it only when a
        // listener is present.
        zzj error = new zzj(3, "Activity is destroyed.");
        this.consentManager.do__5();
        // getAndSet(null) reads and clears the listener in one step, so any later read of break__3
        // finds null and this listener is notified at most once.
        consentapi.DismissListener listener = (consentapi.DismissListener)this.consentManager.break__3.getAndSet(null);
        if (listener != null) {
            error.zza();
            listener.onDismissed();
        }

    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivityResumed(Activity activity) {
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
    }

    public final void onActivityStopped(Activity activity) {
    }
}
