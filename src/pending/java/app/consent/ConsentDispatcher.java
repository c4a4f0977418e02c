/*
 * Keeps a Handler and an Executor passed to its constructor; the other six constructor arguments
 * are accepted but not stored.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.internal.consent_sdk.zzam;
import com.google.android.gms.internal.consent_sdk.zzba;
import com.google.android.gms.internal.consent_sdk.zzh;

import java.util.concurrent.Executor;

public final class ConsentDispatcher {

    /**
     * Set from the constructor's uiExecutor argument.
     */
    public final Executor executor;
    public final Handler handler;


    public ConsentDispatcher(Application application, Handler backgroundHandler, Executor uiExecutor, zzam config, zzba retryPolicy, ConsentFlow consentFlow, ConsentClient consentClient, zzh errorHandler) {
        this.handler = backgroundHandler;
        this.executor = uiExecutor;
    }

}
