package app.layout.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of native_ad_dialog: the close text, the ad slot and the click area. */
public final class NativeAdDialogBinding {
    public final RelativeLayout root;
    public final TextView closeText;
    public final FrameLayout adSlotFrame;
    public final FrameLayout clickArea;

    public NativeAdDialogBinding(RelativeLayout root, TextView closeText, FrameLayout adSlotFrame, FrameLayout clickArea) {
        this.root = root;
        this.closeText = closeText;
        this.adSlotFrame = adSlotFrame;
        this.clickArea = clickArea;
    }
}
