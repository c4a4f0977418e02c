/*
 * Integer ids for five transition resources, a fade plus left and right push in and out pairs; the
 * private constructor prevents instantiation.
 */
package app.norroria.cleaner.globallib;

public final class R$transition {
    public static final int activity_fade = 2131951616;
    public static final int activity_push_left_in = 2131951617;
    public static final int activity_push_left_out = 2131951618;
    public static final int activity_push_right_in = 2131951619;
    public static final int activity_push_right_out = 2131951620;

    private R$transition() {
    }
}
