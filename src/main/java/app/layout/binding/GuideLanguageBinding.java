/*
 * Builds the binding for the first-run language page in two steps. inflate creates the view tree
 * and can attach it, then bind finds every required child and constructs the object, throwing if
 * one is absent.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

/** Views of the first-run language page (fragment_guide_language). */
public final class GuideLanguageBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final RecyclerView languageList;
    public final View titleBar;
    public final TextView title;

    public GuideLanguageBinding(ConstraintLayout root, FrameLayout adContainer, ImageView backButton, RecyclerView languageList, View titleBar, TextView title) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.languageList = languageList;
        this.titleBar = titleBar;
        this.title = title;
    }

    public static GuideLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params. Attaching
        // is then done by hand, which needs a non-null parent; a null parent is fine when not
        // attaching.
        View root = inflater.inflate(R.layout.fragment_guide_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideLanguageBinding bind(View rootView) {
        // id is reassigned before each lookup in the order written. A missing language_list, say,
        // is reported even though title_bar and view1 are never checked.
        int id = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
        if (adContainer != null) {
            id = R.id.language_back;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (backButton != null) {
                id = R.id.language_list;
                RecyclerView languageList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
                if (languageList != null) {
                    id = R.id.title_bar;
                    View titleBar = ViewFinder.findChildViewById(id, rootView);
                    if (titleBar != null) {
                        id = R.id.view1;
                        TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (title != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new GuideLanguageBinding((ConstraintLayout) rootView, adContainer, backButton, languageList, titleBar, title);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the id that was missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
