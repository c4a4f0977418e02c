/*
 * Builds the binding for the first-run junk scan page. inflate creates fragment_guide_scan_junk
 * and can attach it, then bind finds the children with ids title_bar, guide_scan_icon and
 * guide_scan_line before building the object.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

/** Views of the first-run junk scan page (fragment_guide_scan_junk): the title bar, the scan icon and its line. */
public final class GuideScanJunkBinding {
    public final View rootView;
    public final View titleBarView;
    public final ImageView scanIcon;
    public final View scanLine;

    public GuideScanJunkBinding(View rootView, View titleBarView, ImageView scanIcon, View scanLine) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.scanIcon = scanIcon;
        this.scanLine = scanLine;
    }

    public static GuideScanJunkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent; addView needs a non-null parent when attaching.
        View root = inflater.inflate(R.layout.fragment_guide_scan_junk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideScanJunkBinding bind(View rootView) {
        // The root is kept as a plain View with no cast, so any root type works; only
        // guide_scan_icon must be an ImageView.
        int id = R.id.title_bar;
        View titleBarView = ViewFinder.findChildViewById(id, rootView);
        if (titleBarView != null) {
            id = R.id.guide_scan_icon;
            ImageView scanIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (scanIcon != null) {
                id = R.id.guide_scan_line;
                View scanLine = ViewFinder.findChildViewById(id, rootView);
                if (scanLine != null) {
                    return new GuideScanJunkBinding(rootView, titleBarView, scanIcon, scanLine);
                }
            }
        }
        // The message names the first id not found, since id is set just before each lookup.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
