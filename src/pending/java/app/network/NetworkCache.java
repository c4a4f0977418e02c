/*
 * Serves several unrelated callback roles from one class, with the constructor choosing what
 * target holds and each method casting target to the type its role needs. It can log measurement
 * events, wrap resources as drawables, manage the Lottie network cache directory and files, encode
 * UPC-A barcodes through an ImageEncoder, or release a one-count latch when a task succeeds, fails
 * or is cancelled. Calling a method whose cast does not match the stored target throws
 * ClassCastException.
 */
package app.network;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import load.Options;
import matrix.BitMatrix;

import resource.Resource;

import drawable.DrawableResource;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.android.gms.measurement.internal.f1_2;
import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzkt;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.zxing.BarcodeFormat;

import barcode.oned.ImageEncoder;

import transcode.ResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.concurrent.CountDownLatch;

public final class NetworkCache implements ResultListener, zzeb, f1_2, OnSuccessListener, OnFailureListener, OnCanceledListener, com.google.zxing.new__2 {

    public Object target;

    /**
     * Kind 7 stores an ImageEncoder for break__3, kind 8 returns with target left null, and any
     * other kind stores an empty ArrayList.
     */
    public NetworkCache(int kind) {
        if (kind != 7) {
            if (kind != 8) {
                this.target = new ArrayList();
                return;
            }
            return;
        }
        this.target = new ImageEncoder();
    }


    @Override
    public final void do__5(Bundle params, String string) {
        // TextUtils.isEmpty treats null as empty, so a missing app id is only logged through
        // class__3 when that is set; otherwise the id and params are wrapped in b1_2 and passed to
        // zzp.
        if (TextUtils.isEmpty(string)) {
            zzfr service = ((zzkt) this.target).class__3;
            if (service != null) {
                service.zzay().zzd().zzb("AppId not known when logging event", "_err");
            }

        } else {
            ((zzkt) this.target).zzaz().zzp(new b1_2(this, string, params));
        }
    }


    @Override
    public final Resource wrapResources(Resource resource, Options options) {
        // Expects the Resources stored by the Resources constructor; a null resource yields null
        // instead of a wrapper.
        Resources resources = (Resources)this.target;
        return resource == null ? null : new DrawableResource(resources, resource);
    }

    public static String buildFileName(String url, FileExtension extension, boolean isTemporary) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (isTemporary ? extension.tempExtension() : extension.extension);
    }

    public final File getCacheDir() {
        com.airbnb.lottie.for__2 animation = (com.airbnb.lottie.for__2) this.target;
        // Throws NullPointerException early if target is null.
        animation.getClass();
        File file = new File(animation.do__5.getCacheDir(), "lottie_network_cache");
        // A plain file holding the directory's name is deleted first so mkdirs can create the
        // directory; neither call's result is checked.
        if(file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public NetworkCache(Object target) {
        this.target = target;
    }

    /**
     * A count of one means the first of onSuccess, onFailure or onCanceled releases any waiting
     * thread; later countDown calls leave it at zero.
     */
    public NetworkCache() {
        this.target = new CountDownLatch(1);
    }

    public NetworkCache(Resources target) {
        this.target = target;
    }

    public NetworkCache(zzfr target) {
        this.target = target;
    }


    @Override
    public final BitMatrix break__3(String contents, BarcodeFormat format, EnumMap hints) {
        // Any format other than UPC_A throws; for example, contents 03600029145 is passed on as
        // 003600029145 with format EAN_13.
        if(format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // UPC-A is encoded as EAN-13 with a leading zero.
        return ((ImageEncoder)this.target).break__3("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, hints);
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public final void onSuccess(Object object) {
        ((CountDownLatch)this.target).countDown();
    }

    public final File writeToCache(String url, InputStream is, FileExtension extension) throws IOException {
        // Writes under the temporary name, because isTemporary is true.
        File file = new File(this.getCacheDir(), buildFileName(url, extension, true));
        // The nested finally blocks close the output stream and then the input stream even if
        // copying throws.
        try {
            OutputStream fos = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while(true) {
                    // Copies in chunks of up to 1024 bytes until read returns -1, writing only the
                    // bytes actually read.
                    int read = is.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fos.write(buffer, 0, read);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            is.close();
        }
        return file;
    }


    @Override
    public final boolean zza() {
        // True only when zzL() is true and the tag from zzq() is loggable at level 3, which is
        // Log.DEBUG.
        return ((zzfr)this.target).zzL() && Log.isLoggable(((zzfr)this.target).zzay().zzq(), 3);
    }

}
