/*
 * Builds the binding for the first-run phone-info scan page. inflate creates
 * fragment_guide_scan_phone_info and can attach it, then bind collects four children by id,
 * building the object only when all are present.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;

/** Views of the first-run phone-info scan page (fragment_guide_scan_phone_info); ref is the list, inner the title bar. */
public final class GuideScanPhoneInfoBinding {
    public final ConstraintLayout layout;
    public final LottieAnimationView animationView;
    public final RecyclerView ref;
    public final View inner;
    public final TextView titleName;

    public GuideScanPhoneInfoBinding(ConstraintLayout layout, LottieAnimationView animationView, RecyclerView ref, View inner, TextView titleName) {
        this.layout = layout;
        this.animationView = animationView;
        this.ref = ref;
        this.inner = inner;
        this.titleName = titleName;
    }

    public static GuideScanPhoneInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent supplies layout params; attaching needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_guide_scan_phone_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideScanPhoneInfoBinding bind(View rootView) {
        // Lookups run adline, listItem, latestBar, then titleName; the first that returns null
        // stops the chain with id still holding its value. The Lottie view comes from adline and
        // the title bar from latestBar.
        int id = R.id.adline;
        LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
        if (animationView != null) {
            id = R.id.listItem;
            RecyclerView ref = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (ref != null) {
                id = R.id.latestBar;
                View inner = ViewFinder.findChildViewById(id, rootView);
                if (inner != null) {
                    id = R.id.titleName;
                    TextView titleName = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (titleName != null) {
                        // Throws ClassCastException unless the root is a ConstraintLayout.
                        return new GuideScanPhoneInfoBinding((ConstraintLayout) rootView, animationView, ref, inner, titleName);
                    }
                }
            }
        }
        // The message ends with the full resource name, one ending in id/listItem when the list is
        // missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
