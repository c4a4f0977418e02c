package databinding;

import android.view.View;

/** The top bar included in the result screens (the view with id top_bar). */
public final class TopBarBinding {
    public final View root;

    public TopBarBinding(View root) {
        this.root = root;
    }

    public static TopBarBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TopBarBinding(rootView);
    }
}
