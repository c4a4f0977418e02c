/*
 * Builds the binding for the first-run scan result page. inflate creates fragment_guide_scan_done
 * and can attach it, then bind finds the children with ids guide_done_close, guide_done_size and
 * guide_done_action before constructing the object.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

/** Views of the first-run scan result page (fragment_guide_scan_done): the junk size and the two ways on. */
public final class GuideScanDoneBinding {
    public final RelativeLayout rootView;
    public final ImageView imageView;
    public final TextView smallPaint;
    public final TextView titleView;

    public GuideScanDoneBinding(RelativeLayout rootView, ImageView imageView, TextView smallPaint, TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.smallPaint = smallPaint;
        this.titleView = titleView;
    }

    public static GuideScanDoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; when attachToParent is true it must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_guide_scan_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideScanDoneBinding bind(View rootView) {
        // Fields are named unlike their ids: guide_done_size lands in smallPaint and
        // guide_done_action in titleView.
        int id = R.id.guide_done_close;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (imageView != null) {
            id = R.id.guide_done_size;
            TextView smallPaint = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (smallPaint != null) {
                id = R.id.guide_done_action;
                TextView titleView = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (titleView != null) {
                    // Requires a RelativeLayout root; other roots fail the cast.
                    return new GuideScanDoneBinding((RelativeLayout) rootView, imageView, smallPaint, titleView);
                }
            }
        }
        // Names the first id whose lookup returned null; later ids are not looked up.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
