/*
 * Adapts a zzef object to the zzhy interface by forwarding each interface method to one delegate
 * method, passing arguments and return values through unchanged. The interface and delegate method
 * names do not match, for example zzg goes to zzi and zzh goes to zzm, so each pairing must be
 * kept as written. No state is held beyond the delegate reference.
 */
package analytics.executor;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

/**
 * Forwards every zzhy call to a zzef instance.
 */
public final class MeasurementDelegate implements zzhy {
    /**
     * The only call target, set once in the constructor and never checked for null, so a null
     * delegate makes the first forwarded call throw NullPointerException.
     */
    public final zzef delegate;

    public MeasurementDelegate(zzef delegate) {
        this.delegate = delegate;
    }

    @Override
    public int zza(String userKey) {
        return delegate.zza(userKey);
    }

    @Override
    public long zzb() {
        return delegate.zzb();
    }

    @Override
    public Object zzg(int type) {
        return delegate.zzi(type);
    }

    @Override
    public String zzh() {
        return delegate.zzm();
    }

    @Override
    public String zzi() {
        return delegate.zzn();
    }

    @Override
    public String zzj() {
        return delegate.zzo();
    }

    @Override
    public String zzk() {
        return delegate.zzp();
    }

    @Override
    public List zzm(String origin, String name) {
        return delegate.zzq(origin, name);
    }

    @Override
    public Map zzo(String origin, String name, boolean includeInternal) {
        return delegate.zzr(origin, name, includeInternal);
    }

    @Override
    public void zzp(String name) {
        delegate.zzv(name);
    }

    @Override
    public void zzq(String origin, String name, Bundle params) {
        delegate.zzw(origin, name, params);
    }

    @Override
    public void zzr(String name) {
        delegate.zzx(name);
    }

    @Override
    public void zzs(String origin, String name, Bundle params) {
        delegate.zzz(origin, name, params);
    }

    @Override
    public void zzt(String origin, String name, Bundle params, long timestamp) {
        delegate.zzA(origin, name, params, timestamp);
    }

    /**
     * zzu and zzx take the same zzgs listener type but forward to different delegate methods, zzC
     * here and zzP below, so swapping the two bodies would still compile but change the behaviour.
     */
    @Override
    public void zzu(zzgs listener) {
        delegate.zzC(listener);
    }

    @Override
    public void zzv(Bundle bundle) {
        delegate.zzE(bundle);
    }

    @Override
    public void zzw(zzgr handler) {
        delegate.zzK(handler);
    }

    /**
     * Counterpart of zzu: the same listener type goes to zzP instead of zzC.
     */
    @Override
    public void zzx(zzgs listener) {
        delegate.zzP(listener);
    }
}
