/*
 * Overrides finish so leaving the screen can first show an interstitial through adLoader, gated by
 * the static lastAdShownTime that every subclass shares.
 */
package app.norroria.cleaner.ui.base;

import kotlin.Unit;
import clean.ReturnAdCallback;
import app.ads.InterstitialAdLoader;

/**
 * 基类：用于处理回退广告逻辑（25秒间隔）
 */
public abstract class BaseReturnAdActivity extends BaseActivity {

    public static final int DEFAULT_AD_FLAG = 0;

    public InterstitialAdLoader adLoader;

    /**
     * With -1 the first interval is the whole current time, so the first finish passes the check.
     */
    public static long lastAdShownTime = -1L;

    @Override
    public final void finish() {
        long currentTime = System.currentTimeMillis();
        long interval =  currentTime - lastAdShownTime;
        // Example: last shown at 100000 ms, finish at 120000 gives 20000, below 25000, so the
        // activity closes directly.
        if (interval >= 25 * 1000) {
            try {
                Unit unitValue = null;
                if (adLoader != null) {
                    adLoader.showAd(new ReturnAdCallback(this), null);
                    unitValue = Unit.INSTANCE;
                }
                // Only without a loader does it close here; otherwise it returns after showAd, and
                // an exception from showAd falls through to finishWithBack.
                if (unitValue == null) {
                    finishWithBack();
                }
                return;
            } catch(Exception ignored){ }
        }
        finishWithBack();
    }
}
