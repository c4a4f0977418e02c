/*
 * Collects job-state markers and small helpers in one singleton. It holds named markers for
 * completion outcomes and boxed true and false states. It also has an override that returns new
 * ConcurrentSkipListMap instances and a result callback that only null-checks its arguments. Two
 * helpers unwrap a StateBox to its inner state and test a touch event's input source bits.
 */
package kotlin.jvm.internal;

import android.view.MotionEvent;

import callback.ResultCallback;

import com.google.gson.internal.const__2;

import jobstate.BooleanState;
import jobstate.BoxedState;
import jobstate.StateBox;

import java.util.concurrent.ConcurrentSkipListMap;

import kotlinx.coroutines.internal.import__2;

public final class case__2 implements const__2, ResultCallback {

    public static final import__2 COMPLETING_ALREADY = new import__2("COMPLETING_ALREADY");

    public static final import__2 COMPLETING_WAITING_CHILDREN = new import__2("COMPLETING_WAITING_CHILDREN");

    public static final import__2 COMPLETING_RETRY = new import__2("COMPLETING_RETRY");

    public static final import__2 TOO_LATE_TO_CANCEL = new import__2("TOO_LATE_TO_CANCEL");

    public static final import__2 SEALED = new import__2("SEALED");

    public static final BooleanState FALSE_STATE = new BooleanState(false);

    public static final BooleanState TRUE_STATE = new BooleanState(true);

    public static final case__2 INSTANCE = new case__2();

    @Override
    public Object catch__3() {
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public final void onResult(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static final Object unwrap(Object obj) {
        // Values that are not a StateBox, and boxes whose state is null, come back unchanged.
        StateBox box = obj instanceof StateBox ? (StateBox) obj : null;
        if (box == null) {
            return obj;
        }
        BoxedState state = box.state;
        return state == null ? obj : state;
    }

    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        // Every bit of source must be set. A source mask of 0x1002 matches an event whose source
        // is 0x1002, but not one whose source is only 0x0002.
        return (motionEvent.getSource() & source) == source;
    }
}
