/*
 * A shared singleton that handles several unrelated callbacks and static helpers. As a Gson
 * ObjectConstructor it makes concurrent maps. As a Facebook graph-me callback it turns the
 * returned JSON into the current Profile. Its static helpers decode URLs under two flags, fill
 * ImageViews by a type code, check for and show app-open ads through the application's
 * AppOpenManager, and create a MutableSharedFlow after checking its arguments. Both ad methods are
 * synchronized on the instance, so they cannot run at the same time.
 */
package kotlin.jvm.internal;

import android.view.View;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import adlistener.AppOpenAdListener;
import app.analytics.DrawableVisibilityCallback;
import app.norroria.cleaner.admobad.openad.AppOpenManager;
import app.norroria.cleaner.base.PDApp;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.Utility;
import app.util.ImageLoader;
import com.google.gson.internal.ObjectConstructor;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.File;
import java.net.URLDecoder;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.internal.Symbol;

import org.json.JSONObject;

public final class catch__2 implements ObjectConstructor<Object>, Utility.GraphMeRequestWithCacheCallback {

    /**
     * When true, decodeUrl returns early for any non-blank input.
     */
    public static boolean urlDecodingPaused;

    /**
     * Gates decodeUrlIfEnabled. When it is false, no decoding is attempted.
     */
    public static boolean urlDecodingEnabled;

    public static final int[] KNOWN_TYPES = {};

    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");

    public static final catch__2 INSTANCE = new catch__2();

    @Override
    public void onSuccess(JSONObject json) {
        // The one-argument optString never returns null, so the early return is taken only when
        // json itself is null.
        String id = json == null ? null : json.optString("");
        if (id == null) {
            return;
        }
        String link = json.optString("link");
        // The two-argument form returns the fallback for a missing key, so a missing
        // profile_picture gives a null picture Uri. The one-argument read of link gives an empty
        // string instead of null.
        String picture = json.optString("profile_picture", null);
        Profile profile = new Profile(id, json.optString("first_name"), json.optString("middle_name"), json.optString("last_name"), json.optString("name"), link == null ? null : Uri.parse(link), picture != null ? Uri.parse(picture) : null);
        // The new profile replaces the SDK-wide current profile.
        Profile.setCurrentProfile(profile);
    }

    @Override
    public void onFailure(FacebookException facebookException) {
        Intrinsics.stringPlus("Got unexpected exception: ", facebookException);
    }

    @Override
    public Object construct() {
        // Each call yields a new, empty ConcurrentHashMap, so no two constructed values share a
        // map.
        return new ConcurrentHashMap<>();
    }

    /**
     * Stores nothing. Together with get, which returns null, every lookup misses.
     */
    public void put(Key key, DiskCache.Writer writer) {
    }

    public File get(Key key) {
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
            // Null or blank input is skipped without decoding. A paused state also skips it, but
            // only after the blank check.
            if (!(str == null || kotlin.text.StringsKt.isBlank(str))) {
                if (urlDecodingPaused) {
                    return;
                }
                decode = URLDecoder.decode(str, "utf-8");
                Intrinsics.checkNotNullExpressionValue(decode, "decode(s, \"utf-8\")");
            }
        } catch (Throwable th) {
            // URLDecoder can throw a checked UnsupportedEncodingException, or an
            // IllegalArgumentException for a malformed percent escape. Both leave here unchanged.
            throw rethrowUnchecked(th);
        }
    }

    public static final void setIconImage(Context context, int resId, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        // AppCompatResources resolves the resource id, including vector drawables, on older
        // platform versions.
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, resId));
    }

    public synchronized boolean isAppOpenAdReady() {
        AppOpenManager manager = PDApp.Companion.getAppOpenManager();
        // Ready only when no app-open ad is showing anywhere (a static flag) and the manager
        // reports an ad available.
        return !AppOpenManager.isShowingAd && manager.isAdAvailable();
    }

    public static final void loadImage(Context context, int type, String str, ImageView imageView, ImageView secondaryView) {
        Intrinsics.checkNotNullParameter(context, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        Integer size = 10;
        // The type code chooses the image source. 101 loads str with no placeholder and hides the
        // secondary view. 102 loads str with a placeholder and hands the secondary view to a
        // visibility callback. 103 and 104 show fixed icon resources and hide the secondary view.
        // Any other code changes nothing.
        switch (type) {
            case 101:
                ImageLoader.load(context, str, imageView, null, null, null, size);
                secondaryView.setVisibility(View.GONE);
                break;
            case 102:
                // drawable resource ids used as placeholder and error image
                ImageLoader.load(context, str, imageView, 2131165679, 2131165679, new DrawableVisibilityCallback(secondaryView), size);
                break;
            case 103:
                setIconImage(context, 2131165668, imageView);
                secondaryView.setVisibility(View.GONE);
                break;
            case 104:
                setIconImage(context, 2131165671, imageView);
                secondaryView.setVisibility(View.GONE);
                break;
        }
    }

    public static final MutableSharedFlow createFlow(int replay, int extraBufferCapacity, BufferOverflow bufferOverflow) {
        boolean replayValid;
        boolean capacityValid = false;
        // Checks replay before extraBufferCapacity. A call with -1 and -1 therefore reports the
        // replay message.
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
                // With zero replay and zero extra capacity there is no buffer to drop from, so
                // only SUSPEND is accepted. For example, (0, 0, DROP_OLDEST) throws, while (1, 0,
                // DROP_OLDEST) and (0, 0, SUSPEND) pass.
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

    public synchronized void showAppOpenAd(AppOpenAdListener adListener) {
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        // Always delegates to the application's manager, which decides whether an ad is shown and
        // when the listener is called.
        PDApp.Companion.getAppOpenManager().showAdIfAvailable(adListener);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at runtime, so th is thrown as it is, whatever its type. The
        // method never returns. Its RuntimeException return type only lets callers write throw.
        throw (T) th;
    }
}
