/*
 * Client for the app set ID API. getAppSetIdInfo first checks that Play services are present and
 * recent enough. If they are, it issues a read call whose remote step, zzm, runs against the bound
 * service. Otherwise it returns a task that has already failed. The static Api descriptor is
 * shared by every instance.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import appset.ClientFactory;

public final class zzp extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    public static final Api<Api.ApiOptions.NoOptions> class__3;
    public final GoogleApiAvailabilityLight catch__3;
    public final Context break__3;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientFactory clientFactory = new ClientFactory();
        // Built once per class load and passed to the GoogleApi superclass by every constructor
        // call.
        class__3 = new Api<>("AppSet.API", clientFactory, clientKey);
    }

    public zzp(Context context, GoogleApiAvailabilityLight googleApiAvailabilityLight) {
        super(context, class__3, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.break__3 = context;
        this.catch__3 = googleApiAvailabilityLight;
    }

    @Override // com.google.android.gms.appset.AppSetIdClient
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Fails with status 17 when Play services are missing or older than the required version.
        if (this.catch__3.isGooglePlayServicesAvailable(this.break__3, 212800000) == 0) {
            // A check result of 0 means success. The call then declares its required features and
            // hands its remote step to zzm.
            TaskApiCall.Builder builder = TaskApiCall.builder();
            builder.setFeatures(com.google.android.gms.appset.zze.zza);
            builder.run(new zzm(this));
            // With auto-resolution off, missing features are not resolved automatically.
            builder.setAutoResolveMissingFeatures(false);
            builder.setMethodKey(27601);
            // doRead queues the call as a read and returns its task, which zzm's callback
            // completes.
            return doRead(builder.build());
        }
        return Tasks.forException(new ApiException(new Status(17)));
    }
}
