/*
 * Accessibility delegate that offers a dismiss action on the sheet only while sheet.class__3 is
 * set, and performs it by cancelling the sheet. Node info is first populated by the inherited
 * delegate, then the dismiss action and dismissable flag are added.
 */
package app.ui.sheet;

import a.do__2;

import android.os.Bundle;
import android.view.View;

import b.case__2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetAccessibilityDelegate extends do__2 {
    public final BottomSheetDialog sheet;

    @Override
    public final void new__4(View host, case__2 infoCompat) {
        var info = infoCompat.do__5;
        super.do__5.onInitializeAccessibilityNodeInfo(host, info);
        boolean dismissable;
        // The action and the dismissable flag both follow sheet.class__3, so they stay consistent
        // with what else__4 will accept.
        if (sheet.class__3) {
            infoCompat.do__5(1048576);
            dismissable = true;
        } else {
            dismissable = false;
        }
        infoCompat.break__3(dismissable);
    }

    @Override
    public final boolean else__4(View host, int action, Bundle args) {
        // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
        if (action == 1048576) {
            // When class__3 is not set, the dismiss action falls through to the inherited handling
            // instead of cancelling.
            if (sheet.class__3) {
                sheet.cancel();
                return true;
            }
        }
        // Every other action, and a refused dismiss, goes to the inherited delegate.
        return super.else__4(host, action, args);
    }

    //constructor
    public SheetAccessibilityDelegate(BottomSheetDialog sheet){
        this.sheet = sheet;
    }
}
