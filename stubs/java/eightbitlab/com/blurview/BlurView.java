// Stand-in for the BlurView library (com.github.Dimezis:BlurView, served only from JitPack):
// a plain FrameLayout that draws its children without a blurred background.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
    }
}
