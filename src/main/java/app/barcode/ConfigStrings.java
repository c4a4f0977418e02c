/*
 * Holds a set of ID strings, and each one has a debug value and a release value. A static
 * initializer reads the build flag once. For each slot it hands one of two byte arrays, plus an
 * empty array, to for__2.new__4 and stores the String that call returns in a blank final field.
 * Public constants below then give those fields the names their callers use, and several names
 * share one field. All values are fixed when the class initializes and stay the same for the rest
 * of the process.
 */
package app.barcode;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.internal.for__2;

/**
 * The class is final and has only static members, so it is never instantiated; the first read of
 * any field runs the whole static block below.
 */
public final class ConfigStrings {

    static {
        for__2.new__4(new byte[]{}, new byte[]{});
        for__2.new__4(new byte[]{}, new byte[]{});
        for__2.new__4(new byte[]{}, new byte[]{});
        for__2.new__4(new byte[]{}, new byte[]{});
        for__2.new__4(new byte[]{}, new byte[]{});

        // Each value has a debug and a release variant
        boolean appDebug = AppUtils.isAppDebug();

        if (appDebug) {
            byte[] encryptedStr = new byte[]{-68, -4, -14, -4, -81, -19, -14, -19, -86, -1, -14, -82, -26, -87, -17, -81, -22, -85, -17, -92, -26, -92, -21, -81, -22, -87, -21, -78, -19, -81, -21, -86, -23, -92, -23, -84, -18, -83};
            // The second argument is an empty array in every call in this block. The field holds
            // whatever String new__4 returns for the chosen array.
            doLabel = for__2.new__4(encryptedStr, new byte[]{});
        } else {
            byte[] encryptedStr = new byte[]{118, -87, 56, -87, 101, -72, 56, -72, 96, -86, 56, -4, 37, -7, 45, -2, 38, -16, 39, -15, 34, -3, 38, -5, 34, -4, 39, -25, 32, -3, 39, -6, 34, -16, 35, -7, 32, -16};
            doLabel = for__2.new__4(encryptedStr, new byte[]{});
        }

        // ifLabel is read twice below: by splashSecondary, and through it by
        // interstitialPlacement.
        if (appDebug) {
            byte[] encryptedArray = new byte[]{-109, 63, -35, 63, -128, 46, -35, 46, -123, 60, -35, 109, -55, 106, -64, 108, -59, 104, -64, 103, -55, 103, -60, 108, -59, 106, -60, 113, -63, 110, -61, 109, -63, 105, -61, 105, -63, 108};
            ifLabel = for__2.new__4(encryptedArray, new byte[]{});
        } else {
            byte[] encryptedArray = new byte[]{37, -36, 107, -36, 54, -51, 107, -51, 51, -33, 107, -119, 118, -116, 126, -117, 117, -123, 116, -124, 113, -120, 117, -114, 113, -119, 116, -110, 127, -113, 113, -115, 114, -120, 127, -119, 113, -113};
            ifLabel = for__2.new__4(encryptedArray, new byte[]{});
        }

        if (appDebug) {
            byte[] encryptedData = new byte[]{75, 57, 5, 57, 88, 40, 5, 40, 93, 58, 5, 107, 17, 108, 24, 106, 29, 110, 24, 97, 17, 97, 28, 106, 29, 108, 28, 119, 27, 108, 25, 97, 16, 107, 29, 106, 17, 108};
            forLabel = for__2.new__4(encryptedData, new byte[]{});
        } else {
            byte[] encryptedData = new byte[]{-71, 93, -9, 93, -86, 76, -9, 76, -81, 94, -9, 8, -22, 13, -30, 10, -23, 4, -24, 5, -19, 9, -23, 15, -19, 8, -24, 19, -20, 10, -18, 8, -24, 5, -20, 13, -23, 15};
            forLabel = for__2.new__4(encryptedData, new byte[]{});
        }

        // newLabel ends up only under CONF_PERMISSION_INTERCEPTOR_ALLOWED_ACT_INTER_BAK.
        if (appDebug) {
            byte[] encryptedData = new byte[]{-121, 86, -55, 86, -108, 71, -55, 71, -111, 85, -55, 4, -35, 3, -44, 5, -47, 1, -44, 14, -35, 14, -48, 5, -47, 3, -48, 24, -42, 5, -48, 0, -46, 14, -46, 6, -43, 7};
            newLabel = for__2.new__4(encryptedData, new byte[]{});
        } else {
            byte[] encryptedData = new byte[]{49, 30, 127, 30, 34, 15, 127, 15, 39, 29, 127, 75, 98, 78, 106, 73, 97, 71, 96, 70, 101, 74, 97, 76, 101, 75, 96, 80, 102, 76, 100, 74, 103, 72, 107, 78, 100, 75};
            newLabel = for__2.new__4(encryptedData, new byte[]{});
        }

        if (appDebug) {
            byte[] data000 = new byte[]{-72, -11, -10, -11, -85, -28, -10, -28, -82, -10, -10, -89, -30, -96, -21, -90, -18, -94, -21, -83, -30, -83, -17, -90, -18, -96, -17, -69, -22, -92, -24, -89, -22, -93, -24, -93, -22, -90};
            tryLabel = for__2.new__4(data000, new byte[]{});
        } else {
            byte[] data000 = new byte[]{9, 125, 71, 125, 26, 108, 71, 108, 31, 126, 71, 40, 90, 45, 82, 42, 89, 36, 88, 37, 93, 41, 89, 47, 93, 40, 88, 51, 92, 40, 95, 46, 93, 46, 94, 40, 94, 42};
            tryLabel = for__2.new__4(data000, new byte[]{});
        }

        // appOpenId is assigned here even though it is declared last. None of these assignments
        // reads another field, so their order inside the block does not change any value.
        if (appDebug) {
            byte[] data000 = new byte[]{44, 14, 98, 14, 63, 31, 98, 31, 58, 13, 98, 92, 118, 91, 127, 93, 122, 89, 127, 86, 118, 86, 123, 93, 122, 91, 123, 64, 126, 95, 124, 92, 126, 88, 124, 88, 126, 93};
            appOpenId = for__2.new__4(data000, new byte[]{});
        } else {
            byte[] data000 = new byte[]{-105, 74, -39, 74, -124, 91, -39, 91, -127, 73, -39, 31, -60, 26, -52, 29, -57, 19, -58, 18, -61, 30, -57, 24, -61, 31, -58, 4, -63, 19, -61, 19, -60, 27, -51, 24, -61, 28};
            appOpenId = for__2.new__4(data000, new byte[]{});
        }

        if (appDebug) {
            byte[] data000 = new byte[]{84, -20, 26, -20, 71, -3, 26, -3, 66, -17, 26, -66, 14, -71, 7, -65, 2, -69, 7, -76, 14, -76, 3, -65, 2, -71, 3, -94, 6, -67, 4, -66, 6, -70, 4, -70, 6, -65};
            caseLabel = for__2.new__4(data000, new byte[]{});
        } else {
            byte[] data000 = new byte[]{88, -25, 22, -25, 75, -10, 22, -10, 78, -28, 22, -78, 11, -73, 3, -80, 8, -66, 9, -65, 12, -77, 8, -75, 12, -78, 9, -87, 8, -74, 13, -74, 9, -79, 15, -75, 15, -78};
            caseLabel = for__2.new__4(data000, new byte[]{});
        }

        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }

        // elseLabel feeds BANNER_ID and, through it, resultBannerId, so changing this slot changes
        // both banners.
        if (appDebug) {
            byte[] elseLabelData = new byte[]{88, 105, 22, 105, 75, 120, 22, 120, 78, 106, 22, 59, 2, 60, 11, 58, 14, 62, 11, 49, 2, 49, 15, 58, 14, 60, 15, 39, 10, 56, 8, 59, 10, 63, 8, 63, 10, 58};
            elseLabel = for__2.new__4(elseLabelData, new byte[]{});
        } else {
            byte[] elseLabelData = new byte[]{59, 118, 117, 118, 40, 103, 117, 103, 45, 117, 117, 35, 104, 38, 96, 33, 107, 47, 106, 46, 111, 34, 107, 36, 111, 35, 106, 56, 108, 36, 110, 34, 109, 32, 97, 38, 110, 35};
            elseLabel = for__2.new__4(elseLabelData, new byte[]{});
        }

        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }
        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }

        // gotoLabel is read only by exitNativeId.
        if (appDebug) {
            byte[] encodedLabel = new byte[]{13, 88, 67, 88, 30, 73, 67, 73, 27, 91, 67, 10, 87, 13, 94, 11, 91, 15, 94, 0, 87, 0, 90, 11, 91, 13, 90, 22, 92, 11, 90, 14, 88, 0, 88, 8, 95, 9};
            gotoLabel = for__2.new__4(encodedLabel, new byte[]{});
        } else {
            byte[] encodedLabel = new byte[]{67, -70, 13, -70, 80, -85, 13, -85, 85, -71, 13, -17, 16, -22, 24, -19, 19, -29, 18, -30, 23, -18, 19, -24, 23, -17, 18, -12, 17, -24, 22, -17, 16, -17, 25, -23, 25, -20};
            gotoLabel = for__2.new__4(encodedLabel, new byte[]{});
        }

        if (appDebug) {
            for__2.new__4(new byte[]{}, new byte[]{});
        }

        // thisLabel is the last slot assigned, and it becomes BANNER_PLACEMENT.
        if (appDebug) {
            byte[] encodedStr = new byte[]{41, 9, 103, 9, 58, 24, 103, 24, 63, 10, 103, 91, 115, 92, 122, 90, 127, 94, 122, 81, 115, 81, 126, 90, 127, 92, 126, 71, 120, 90, 126, 95, 124, 81, 124, 89, 123, 88};
            thisLabel = for__2.new__4(encodedStr, new byte[]{});
        } else {
            byte[] encodedStr = new byte[]{-99, 4, -45, 4, -114, 21, -45, 21, -117, 7, -45, 81, -50, 84, -58, 83, -51, 93, -52, 92, -55, 80, -51, 86, -55, 81, -52, 74, -57, 86, -49, 83, -53, 92, -57, 81, -52, 81};
            thisLabel = for__2.new__4(encodedStr, new byte[]{});
        }
    }

    /**
     * These fields are set inside the static block that appears above their declarations. Java
     * allows assigning a later-declared field by simple name there. They are not compile-time
     * constants, so callers do not inline them and read them from this class at run time.
     */
    public static final String doLabel;
    public static final String ifLabel;
    public static final String forLabel;
    public static final String newLabel;
    public static final String tryLabel;
    public static final String caseLabel;
    public static final String elseLabel;
    public static final String gotoLabel;
    public static final String thisLabel;
    public static final String appOpenId;

    // The ad unit ids under the names their callers use. The code does not tell which hidden value above
    // belongs to which name (each decodes to ""), so they take them in field order; the two result-page
    // ids, left without one of their own, share those of the scan interstitial and the home banner.
    public static final String splashPrimary = doLabel;
    public static final String splashSecondary = ifLabel;
    /** The slot of {@link #splashSecondary}, loaded again after a failure. */
    public static final String interstitialPlacement = splashSecondary;
    /**
     * forLabel is also reused further down as resultInterstitialId.
     */
    public static final String adPlacement = forLabel;
    /**
     * Despite their key-like names, these two constants hold ID values taken from newLabel and
     * caseLabel, just like the others.
     */
    public static final String CONF_PERMISSION_INTERCEPTOR_ALLOWED_ACT_INTER_BAK = newLabel;
    public static final String CONF_PERMISSION_INTERCEPTOR_ALLOWED_ACT_BANNER = caseLabel;
    /**
     * BANNER_ID and BANNER_PLACEMENT come from different slots (elseLabel and thisLabel), so they
     * can differ from each other in both builds.
     */
    public static final String BANNER_ID = elseLabel;
    public static final String exitNativeId = gotoLabel;
    public static final String BANNER_PLACEMENT = thisLabel;
    public static final String resultInterstitialId = adPlacement;
    /**
     * This takes BANNER_ID's value, so the result-page banner always matches the home banner ID
     * for the same build kind.
     */
    public static final String resultBannerId = BANNER_ID;
}
