/*
 * Click handler that cancels the dialog when dialog.class__3 is set and the dialog is showing,
 * provided the theme's windowCloseOnTouchOutside allows it. That attribute is read from the
 * dialog's context once, defaulting to true, and cached in const__3 with final__3 marking it read.
 */
package app.ui.sheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OutsideTouchCanceler implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        if (dialog.class__3) {
            if (dialog.isShowing()) {
                // Reads the attribute only on the first qualifying click; the TypedArray is
                // recycled straight after.
                if (!dialog.final__3) {
                    int[] attr = new int[1];
                    attr[0] = android.R.attr.windowCloseOnTouchOutside;
                    TypedArray a = dialog.getContext().obtainStyledAttributes(attr);
                    dialog.const__3 = a.getBoolean(0, true);
                    a.recycle();
                    dialog.final__3 = true;
                }
                // With the cached value false, the click is ignored.
                if (dialog.const__3) {
                    dialog.cancel();
                }
            }
        }
    }

    //constructor
    public OutsideTouchCanceler(BottomSheetDialog dialog){
        this.dialog = dialog;
    }
}
