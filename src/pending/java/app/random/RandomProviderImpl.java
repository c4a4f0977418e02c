/*
 * Chooses a Random implementation from the Android API level. The level is read by reflection from
 * Build.VERSION.SDK_INT and is null off Android or on any failure.
 */
package app.random;

import app.suppress.SuppressingHandler;

import fastrandom.FastRandomProvider;

import kotlin.random.Random;

import random.SecureRandomProvider;

public class RandomProviderImpl extends SuppressingHandler {
    @Override
    public final Random createRandom() {
        Integer sdkInt = SdkVersionHolder.sdkInt;
        // Unknown SDK level or API 34 and above take the first implementation
        return sdkInt == null || sdkInt >= 34 ? new FastRandomProvider() : new SecureRandomProvider();
    }

    /**
     * Java runs readSdkInt once, when createRandom first touches sdkInt, and every later call
     * reuses the cached value.
     */
    public static final class SdkVersionHolder {
        public static final Integer sdkInt = readSdkInt();

        private static Integer readSdkInt() {
            Integer sdk;
            try {
                sdk = (Integer) Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
            } catch (final Throwable ignore) {
                sdk = null;
            }
            // Zero or a negative value counts as unknown, so it also selects FastRandomProvider.
            return sdk != null &&  sdk > 0 ? sdk : null;
        }
    }
}
