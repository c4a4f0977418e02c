/*
 * Holds the web screen's root and toolbar. inflate creates the layout and hands it to bind, which
 * requires the toolbar and throws without it.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

/** Views of the web page screen (activity_web): the page container and its toolbar. */
public final class WebBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;

    public WebBinding(LinearLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public static WebBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller places the returned root.
        return bind(inflater.inflate(R.layout.activity_web, null, false));
    }

    public static WebBinding bind(View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
        if (toolbar != null) {
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new WebBinding((LinearLayout) rootView, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
