/*
 * Grows the padding recorded for a view by the system window insets and applies it as relative
 * padding, mapping the physical left and right insets to start and end by layout direction.
 */
package ui.insets;

import compat.ViewCompat;
import compat.WindowInsetsCompat;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

/** Adds the system window insets to the initial padding, swapping left and right in RTL layouts. */
public final class ViewPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // initialPadding is changed in place; its top value is applied unchanged.
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        boolean rtl = ViewCompat.Api17Impl.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int leftInset = insets.getSystemWindowInsetLeft();
        int rightInset = insets.getSystemWindowInsetRight();

        // Example: in RTL with a left inset of 10 and a right inset of 20, start grows by 20 and
        // end by 10.
        initialPadding.start += rtl ? rightInset : leftInset;
        initialPadding.end += rtl ? leftInset : rightInset;
        ViewCompat.Api17Impl.setPaddingRelative(view,
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom);
        // The insets are returned as received, not consumed.
        return insets;
    }
}
