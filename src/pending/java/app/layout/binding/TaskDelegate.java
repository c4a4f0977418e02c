/*
 * Implements several unrelated callback interfaces in one class, with kind choosing the branch in
 * zza and zzb_3, and primary and secondary holding the state each role needs. The bitmap encoder
 * role wraps a drawable's bitmap and delegates to another encoder. The task listener removes a
 * completion source from a set. The file lock role, created by acquireFileLock and ended by
 * release2, holds a FileChannel and its FileLock. The extractor role builds instances through a
 * constructor found once. The consent builder role collects a zzbc and builds a ConsentComponent.
 */
package app.layout.binding;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.paging.ConflatedEventBus;

import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.internal.ads.zzbqd;
import com.google.android.gms.internal.ads.zzcib;
import com.google.android.gms.internal.ads.zzcno;
import com.google.android.gms.internal.ads.zzdau;
import com.google.android.gms.internal.ads.zzdav;
import com.google.android.gms.internal.ads.zzdaw;
import com.google.android.gms.internal.ads.zzdax;
import com.google.android.gms.internal.ads.zzday;
import com.google.android.gms.internal.ads.zzdbb;
import com.google.android.gms.internal.ads.zzgen;
import com.google.android.gms.internal.ads.zzger;
import com.google.android.gms.internal.ads.zzgfb;
import com.google.android.gms.internal.ads.zzzc;
import com.google.android.gms.internal.ads.zzzj;
import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzas;
import com.google.android.gms.internal.consent_sdk.zzat;
import com.google.android.gms.internal.consent_sdk.zzbc;
import com.google.android.gms.internal.consent_sdk.zzck;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskDelegate implements load.ResourceEncoder, OnCompleteListener, zzgen, zzas, com.google.android.gms.internal.measurement.goto__2 {
    public final int kind;
    public final Object primary;
    public Object secondary;

    @Override
    public final boolean encode(Object dataToEncode, File file, load.Options options) {
        // Expects a resource whose get() returns a BitmapDrawable. Its Bitmap is wrapped with the
        // BitmapPool in primary, and encoding is handed to the encoder in secondary, whose boolean
        // result is returned.
        engine.Resource resource = (engine.Resource) dataToEncode;
        bitmap.BitmapResource resourceAsBitmap = new bitmap.BitmapResource(
                ((BitmapDrawable) resource.get()).getBitmap(),
                (recycle.BitmapPool) this.primary);

        return ((load.ResourceEncoder) this.secondary).encode(resourceAsBitmap, file, options);
    }

    @Override
    public final void onComplete(Task task) {
        // Removes the TaskCompletionSource held in primary from zaad.if__4 once its task
        // completes, whatever the outcome.
        final zaad zaad = (zaad) this.secondary;
        zaad.if__4.remove((TaskCompletionSource) this.primary);
    }

    @Override
    public final void zza(Throwable th) {
        // Only kind 6 reacts to a failure. It first passes the Throwable to the callback in
        // primary, then runs a zzday for the loader on zzcib.zze. Every other kind ignores the
        // call.
        int i = this.kind;
        switch (i) {
            case 6: {
                ((zzgen) this.primary).zza(th);
                zzdbb loader = (zzdbb) this.secondary;
                zzcib.zze.execute(new zzday(loader));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void zzb_3(Object obj) {
        final int i = this.kind;
        final Object obj2 = this.primary;
        switch (i) {
            case 6: {
                zzdau result = (zzdau) obj;
                zzdbb loader = (zzdbb) this.secondary;
                List futures = result.zza;
                zzgen callback = (zzgen) obj2;
                // A null or empty list skips chaining. A zzdav is run on the loader's executor
                // instead, so the callback is still reached.
                if (futures != null && !futures.isEmpty()) {
                    // Chain the futures one after another, each failure falling through to the next one.
                    zzgfb chain = zzger.zzi(null);
                    // Each element wraps the current chain. With two futures, for example, the
                    // chain is first guarded by zzdaw and continued by zzdax with the first
                    // future, then wrapped again with the second.
                    for (zzgfb next : (List<zzgfb>) futures) {
                        chain = zzger.zzn(zzger.zzg(chain, Throwable.class, new zzdaw(callback), loader.do__5),
                                new zzdax(loader, callback, next), loader.do__5);
                    }
                    // The finished chain gets a ConflatedEventBus listener built with the loader,
                    // the callback and the values 9 and 0. Every step runs on loader.do__5.
                    zzger.zzr(chain, new ConflatedEventBus(loader, callback, 9, 0), loader.do__5);
                } else {
                    loader.do__5.execute(new zzdav(callback));
                }
                return;
            }
            default:
                ((zzcno) obj).zzaf((String) obj2, (zzbqd) this.secondary);
                return;
        }
    }

    /**
     * Stores primary and then secondary in argument order. Compare the constructor below, which
     * takes them in reverse.
     */
    public TaskDelegate(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 3 starts with two empty HashMaps.
     */
    public TaskDelegate() {
        this.kind = 3;
        this.primary = new HashMap();
        this.secondary = new HashMap();
    }

    /**
     * Kind 8. The AtomicBoolean starts false and is set once the extension class turns out to be
     * missing.
     */
    public TaskDelegate(zzzc extensionLoader) {
        this.kind = 8;
        this.primary = extensionLoader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 9 leaves secondary null until zza(zzbc) fills it, so zza must come before zzb.
     */
    public TaskDelegate(zzaj consentSource) {
        this.kind = 9;
        this.primary = consentSource;
    }

    /**
     * The first argument goes to secondary and the second to primary. acquireFileLock relies on
     * this by passing the channel and then the lock.
     */
    public TaskDelegate(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public TaskDelegate(String name, zzbqd handler) {
        this.kind = 7;
        this.primary = name;
        this.secondary = handler;
    }

    public static TaskDelegate wrapTextView(View view) {
        TextView textView = (TextView) view;
        // Kind 1 with the same TextView in both primary and secondary.
        return new TaskDelegate(1, textView, (Object) textView);
    }

    public static TaskDelegate acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;

        // Any IOException, Error or OverlappingFileLockException leaves lock null, so the method
        // returns null instead of throwing.
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "").getChannel();
            // if lock is already being held by another thread from this binary, it will throw an {@link OverlappingFileLockException}.
            lock = channel.lock(); // Blocking
        } catch (IOException | Error | OverlappingFileLockException ex) {} // IOExceptions will be thrown if creating or writing to the files fails.

        if (lock != null) {
            // On success, primary holds the channel and secondary the lock. The caller must later
            // call release2 to free both.
            return new TaskDelegate(11, channel, lock);
        } else {
            if (lock != null) {
                try { lock.release(); } catch (IOException ignored) {}
            }

            if (channel != null) {
                try { channel.close(); } catch (IOException ignored) {}
            }

            return null;
        }
    }

    @Override
    public final zzg do__5(zzap factory) {
        // Derives a new zzg from the one in primary, registers the factory under the name in
        // secondary, and returns the new instance, leaving primary's own object in place.
        zzg instance = ((zzg) this.primary).zza();
        instance.zze((String) this.secondary, factory);
        return instance;
    }

    /**
     * Only for a kind 11 instance from acquireFileLock. The lock is released before the channel
     * closes, and an IOException from either is dropped.
     */
    public final void release2() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel)this.primary).close();
        } catch (IOException ex) {}
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(load.Options options) {
        // Delegates the choice of encode strategy to the encoder that encode also uses.
        return ((load.ResourceEncoder) this.secondary).getEncodeStrategy(options);
    }

    public final zzzj createExtractor(Object... objArr) {
        // constructor stays null when the flag is already set, so once the class is known to be
        // missing, every later call returns null without a new lookup.
        Constructor constructor = null;
        // The flag remembers that the extension class is missing, so the lookup is not repeated.
        synchronized ((AtomicBoolean) this.secondary) {
            if (!((AtomicBoolean)this.secondary).get()) {
                // Any exception from zza other than ClassNotFoundException is wrapped in a
                // RuntimeException and propagates, and the flag is left false, so a later call
                // tries again.
                try { constructor = ((zzzc)this.primary).zza(); }
                catch (ClassNotFoundException e) { ((AtomicBoolean)this.secondary).set(true); }
                catch (Exception e) { throw new RuntimeException("Error instantiating extension", e); }
            }
        }

        if (constructor == null) { return null; }

        // The instance is created outside the synchronized block, so only the lookup is
        // serialized. An exception from the constructor becomes an IllegalStateException.
        try {
            return (zzzj) constructor.newInstance(objArr);
        } catch (Exception e) { throw new IllegalStateException("Unexpected error creating extractor", e); }
    }

    @Override
    public final zzas zza(zzbc zzbc) {
        // Stores the zzbc and returns this, so the builder call can chain directly into zzb.
        this.secondary = zzbc;
        return this;
    }

    @Override
    public final zzat zzb() {
        // Passes secondary and its expected class to zzck.zzb before building. The
        // ConsentComponent receives the zzaj from the constructor and the zzbc from zza.
        zzck.zzb((zzbc) this.secondary, zzbc.class);
        return new ConsentComponent((zzaj) this.primary, (zzbc) this.secondary);
    }
}
