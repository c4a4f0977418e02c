/*
 * Applies window insets to a bottom sheet view, driven by flags on the behavior. It records values
 * from insets into the behavior, sets bottom, left and right padding on top of the initial
 * padding, updates side and top margins when they differ, and finally calls behavior.instanceof__3
 * when bottom padding was applied or restoreState is set. The insets are returned unchanged.
 */
package app.ui.sheet;

import a.q0_2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

public final class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean restoreState;

    @Override
    public final q0_2 onApplyWindowInsets(View view, q0_2 insets, ViewUtils.RelativePadding initialPadding) {
        // Two inset sets are read from the same source: bars feeds padding and margins, ime is
        // used only when restoreState is set.
        var bars = insets.do__5.case__4(7);
        var ime = insets.do__5.case__4(32);
        // Stored on every call regardless of the padding flags.
        behavior.static__3 = bars.if__4;
        boolean paddingBottomSystemWindowInsets = behavior.final__3;
        boolean paddingLeftSystemWindowInsets = behavior.super__3;
        boolean paddingRightSystemWindowInsets = behavior.throw__3;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        if (paddingBottomSystemWindowInsets) {
            behavior.return__3 = insets.do__5();
            // The bottom value is also kept in behavior.return__3 so the behavior can use it
            // later.
            bottomPadding = behavior.return__3 + initialPadding.new__4;
        }
        if (paddingLeftSystemWindowInsets) {
            // The two initial side values trade places when the layout is right-to-left, then the
            // bars' side value is added.
            leftPadding = (isRtl ? initialPadding.for__4 : initialPadding.do__5) + bars.do__5;
        }
        if (paddingRightSystemWindowInsets) {
            rightPadding = (isRtl ? initialPadding.do__5 : initialPadding.for__4) + bars.for__4;
        }
        // Assumes the view's layout params are MarginLayoutParams; otherwise the cast throws
        // ClassCastException.
        var layout = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // setLayoutParams runs once at the end and only if a margin changed, so unchanged insets
        // do not request a new layout.
        boolean setLayout = false;
        if (behavior.import__3) {
            if (layout.leftMargin != bars.do__5) {
                layout.leftMargin = bars.do__5;
                setLayout = true;
            }
        }
        if (behavior.native__3) {
            if (layout.rightMargin != bars.for__4) {
                layout.rightMargin = bars.for__4;
                setLayout = true;
            }
        }
        if (behavior.public__3) {
            if (layout.topMargin != bars.if__4) {
                layout.topMargin = bars.if__4;
                setLayout = true;
            }
        }
        if (setLayout) {
            view.setLayoutParams(layout);
        }
        // Top padding is always kept as it is; left and right keep their current values when their
        // flags are off.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (restoreState) {
            behavior.class__3 = ime.new__4;
        }
        // instanceof__3 runs only when a value it may depend on was just updated.
        if (paddingBottomSystemWindowInsets || restoreState) {
            behavior.instanceof__3();
        }
        return insets;
    }

    //constructor
    public SheetInsetsListener(BottomSheetBehavior behavior, boolean restoreState) {
        this.behavior = behavior;
        this.restoreState = restoreState;
    }
}
