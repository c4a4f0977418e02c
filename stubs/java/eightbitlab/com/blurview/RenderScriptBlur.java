// Stand-in for the BlurView library (com.github.Dimezis:BlurView, served only from JitPack):
// the RenderScript blur algorithm. It blurs nothing here.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
