/*
 * Defines the remote step of the app set ID read call, which forwards the request to the bound
 * service.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import appset.TaskResultCallback;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp appSetIdClientImpl) {
        this.zza = appSetIdClientImpl;
    }

    /**
     * Casts the connected client to reach its service, and wraps the completion source so the
     * callback can settle the caller's task.
     */
    @Override
    public final void accept(Object clientObj, Object completer) {
        ((zzg) ((zzd) clientObj).getService()).zzc(new com.google.android.gms.appset.zza(null, null), new TaskResultCallback(((TaskCompletionSource) completer)));
    }
}
