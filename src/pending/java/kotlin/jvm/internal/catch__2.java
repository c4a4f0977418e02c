package kotlin.jvm.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import adlistener.AdListener3;
import app.analytics.DrawableVisibilityCallback;
import app.norroria.cleaner.admobad.openad.AppOpenManager;
import app.norroria.cleaner.base.PDApp;

import cachekey.CacheKey;
import cachewriter.CacheWriter;

import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.Utility;
import app.util.ImageLoader;
import com.google.android.gms.internal.ads.zzef;
import com.google.android.gms.internal.ads.zzzk;
import com.google.gson.internal.ObjectConstructor;

import androidx.appcompat.content.res.AppCompatResources;
import filecache.FileCache;

import java.io.File;
import java.net.URLDecoder;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.internal.Symbol;

import org.json.JSONObject;

public final class catch__2 implements ObjectConstructor<Object>, FileCache, Utility.GraphMeRequestWithCacheCallback {

    public static boolean urlDecodingPaused;

    public static boolean urlDecodingEnabled;

    public static final int[] KNOWN_TYPES = {};

    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");

    public static final catch__2 INSTANCE = new catch__2();

    @Override
    public void onSuccess(JSONObject json) {
        String id = json == null ? null : json.optString("");
        if (id == null) {
            return;
        }
        String link = json.optString("link");
        String picture = json.optString("profile_picture", null);
        Profile profile = new Profile(id, json.optString("first_name"), json.optString("middle_name"), json.optString("last_name"), json.optString("name"), link == null ? null : Uri.parse(link), picture != null ? Uri.parse(picture) : null);
        Profile.setCurrentProfile(profile);
    }

    @Override
    public void onFailure(FacebookException facebookException) {
        Intrinsics.stringPlus(facebookException, "Got unexpected exception: ");
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap<>();
    }

    @Override
    public void put(CacheKey key, CacheWriter writer) {
    }

    @Override
    public File get(CacheKey key) {
        return null;
    }

    public static void decodeUrlIfEnabled(String str) {
        if (urlDecodingEnabled) {
            decodeUrl(str);
        }
    }

    public static final void setDrawable(Drawable drawable, ImageView imageView) {
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        imageView.setImageDrawable(drawable);
    }

    public static void decodeUrl(String str) {
        String decode;
        try {
            if (!(str == null || kotlin.text.StringsKt.isBlank(str))) {
                if (urlDecodingPaused) {
                    return;
                }
                decode = URLDecoder.decode(str, "utf-8");
                Intrinsics.checkNotNullExpressionValue(decode, "decode(s, \"utf-8\")");
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static final void setIconImage(Context context, int resId, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, resId));
    }

    public synchronized boolean isAppOpenAdReady() {
        PDApp app = PDApp.instance;
        AppOpenManager manager = PDApp.Companion.getAppOpenManager();
        return !AppOpenManager.isShowingAd && manager.isAdAvailable();
    }

    public static final void loadImage(Context context, int type, String str, ImageView imageView, ImageView secondaryView) {
        Intrinsics.checkNotNullParameter(context, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        Integer size = 10;
        switch (type) {
            case 101:
                ImageLoader.load(context, str, imageView, null, null, null, size);
                secondaryView.setVisibility(8);
                break;
            case 102:
                // drawable resource ids used as placeholder and error image
                ImageLoader.load(context, str, imageView, 2131165679, 2131165679, new DrawableVisibilityCallback(secondaryView), size);
                break;
            case 103:
                setIconImage(context, 2131165668, imageView);
                secondaryView.setVisibility(8);
                break;
            case 104:
                setIconImage(context, 2131165671, imageView);
                secondaryView.setVisibility(8);
                break;
        }
    }

    public static final MutableSharedFlow createFlow(int replay, int extraBufferCapacity, BufferOverflow bufferOverflow) {
        boolean replayValid;
        boolean capacityValid = false;
        if (replay >= 0) {
            replayValid = true;
        } else {
            replayValid = false;
        }
        if (replayValid) {
            if (extraBufferCapacity >= 0) {
                capacityValid = true;
            }
            if (capacityValid) {
                if (replay <= 0 && extraBufferCapacity <= 0 && bufferOverflow != BufferOverflow.SUSPEND) {
                    throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + bufferOverflow).toString());
                }
                int bufferCapacity = extraBufferCapacity + replay;
                if (bufferCapacity < 0) {
                    bufferCapacity = Integer.MAX_VALUE;
                }
                return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, bufferOverflow);
            }
            throw new IllegalArgumentException(new StringBuilder("extraBufferCapacity cannot be negative, but was ").append(extraBufferCapacity).toString());
        }
        throw new IllegalArgumentException(new StringBuilder("replay cannot be negative, but was ").append(replay).toString());
    }

    public synchronized void showAppOpenAd(AdListener3 adListener) {
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        PDApp app = PDApp.instance;
        PDApp.Companion.getAppOpenManager().showAdIfAvailable(adListener);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static boolean isSupportedMedia(zzzk input, boolean expectFragmented) {
        long inputLength = input.zzd();
        int searchLimit = (int) (inputLength != -1L && inputLength <= 4096L ? inputLength : 4096L);
        zzef buffer = new zzef(64);
        boolean fragmented = false;
        int bytesSearched = 0;
        int brandFound = 0;
        while (true) {
            if (bytesSearched < searchLimit) {
                buffer.zzC(8);
                if (!input.zzm(buffer.zzH(), 0, 8, true)) {
                    break;
                }
                long atomSize = buffer.zzs();
                int atomType = buffer.zze();
                int headerSize;
                if (atomSize == 1L) {
                    // The size is stored in the following 8 bytes.
                    input.zzh(buffer.zzH(), 8, 8);
                    headerSize = 16;
                    buffer.zzE(16);
                    atomSize = buffer.zzr();
                } else {
                    if (atomSize == 0L) {
                        long endPosition = input.zzd();
                        if (endPosition != -1L) {
                            atomSize = endPosition - input.zze() + 8L;
                        }
                    }
                    headerSize = 8;
                }
                long headerLength = headerSize;
                if (atomSize < headerLength) {
                    return false;
                }
                bytesSearched += headerSize;
                if (atomType == 1836019574) { // "moov"
                    searchLimit += (int) atomSize;
                    if (inputLength != -1L && searchLimit > inputLength) {
                        searchLimit = (int) inputLength;
                    }
                    continue;
                }
                if (atomType == 1836019558 || atomType == 1836475768) { // "moof", "mvex"
                    fragmented = true;
                    break;
                }
                if (bytesSearched + atomSize - headerLength < searchLimit) {
                    int payloadSize = (int) (atomSize - headerLength);
                    bytesSearched += payloadSize;
                    if (atomType == 1718909296) { // "ftyp"
                        if (payloadSize < 8) {
                            return false;
                        }
                        buffer.zzC(payloadSize);
                        input.zzh(buffer.zzH(), 0, payloadSize);
                        int brandCount = payloadSize >> 2;
                        int brandIndex = 0;
                        while (true) {
                            scan: {
                                if (brandIndex < brandCount) {
                                    next: {
                                        if (brandIndex != 1) {
                                            int brand = buffer.zze();
                                            if (brand >>> 8 != 3368816) { // not a "3gp" brand
                                                if (brand == 1751476579) {
                                                    brand = 1751476579;
                                                }
                                                int[] knownTypes = catch__2.KNOWN_TYPES;
                                                int j = 0;
                                                while (true) {
                                                    if (j >= 29) {
                                                        break next;
                                                    }
                                                    if (knownTypes[j] == brand) {
                                                        break;
                                                    }
                                                    j++;
                                                }
                                            }
                                            brandFound = 1;
                                            break scan;
                                        }
                                        buffer.zzG(4);
                                    }
                                    brandIndex++;
                                    continue;
                                }
                            }
                            if (brandFound != 0) {
                                break;
                            }
                            return false;
                        }
                    } else if (payloadSize != 0) {
                        input.zzg(payloadSize);
                    }
                    fragmented = false;
                    continue;
                }
            }
            fragmented = false;
            break;
        }
        return brandFound != 0 && expectFragmented == fragmented;
    }
}
