/*
 * Integer ids for two raw resources; the private constructor prevents instantiation.
 */
package app.norroria.cleaner.globallib;

public final class R$raw {
    public static final int big_native_banner_ad_loading_skeleton = 2131689475;
    public static final int native_ad_loading_skeleton = 2131689481;

    private R$raw() {
    }
}
