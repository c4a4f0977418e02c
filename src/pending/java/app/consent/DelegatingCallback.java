/*
 * Combines two separate listeners into one object that implements both consent callback
 * interfaces, so code that takes a single listener can send each kind of callback to its own
 * handler.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.zzay;

import consentapi.ConsentCallback;
import consentapi.ConsentErrorCallback;
import consentapi.ConsentResult;

/**
 * Splits one object into two callbacks: info goes to first and results go to second.
 */
public final class DelegatingCallback implements consentapi.ConsentCallback, consentapi.ConsentErrorCallback {

    public final ConsentCallback first;
    public final ConsentErrorCallback second;

    /**
     * Neither argument is checked, so a null listener causes a NullPointerException only when its
     * callback fires.
     */
    public DelegatingCallback(ConsentCallback first, ConsentErrorCallback second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void forwardInfo(zzay consentInformation) {
        first.forwardInfo(consentInformation);
    }

    @Override
    public final void forwardResult(ConsentResult result) {
        second.forwardResult(result);
    }

}
