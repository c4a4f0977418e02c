/*
 * break__2 handler that moves the behavior to the fixed targetState given at construction, through
 * continue__3.
 */
package app.ui.sheet;

import android.view.View;

import b.break__2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateClickListener implements break__2 {
    public final BottomSheetBehavior behavior;
    public final int targetState;

    @Override
    public final boolean do__5(View v) {
        behavior.continue__3(targetState);
        // Always reports the event as handled.
        return true;
    }

    //constructor
    public SheetStateClickListener(BottomSheetBehavior behavior, int targetState){
        this.behavior = behavior;
        this.targetState = targetState;
    }
}
