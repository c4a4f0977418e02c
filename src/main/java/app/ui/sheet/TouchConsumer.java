/*
 * Touch listener that reports every touch as consumed and does nothing else.
 */
package app.ui.sheet;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        //noop
        return true;
    }
}
