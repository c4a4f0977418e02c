/*
 * Wraps one row of the language list: inflate builds the row from item_language and hands it to
 * bind, which looks up the language_name text view and stops with an exception if the layout lacks
 * it. Callers then reach the row's root and its text view through the two final fields, with no
 * further lookups.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

/** Views of one row of the language list (item_language). */
public final class LanguageItemBinding {
    public final View root;
    public final TextView languageName;

    public LanguageItemBinding(View root, TextView languageName) {
        this.root = root;
        this.languageName = languageName;
    }

    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is always inflated unattached. When attachToParent is true it is added to parent
        // explicitly, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LanguageItemBinding bind(View rootView) {
        int id = R.id.language_name;
        TextView languageName = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (languageName != null) {
            return new LanguageItemBinding(rootView, languageName);
        }
        // A layout without language_name ends here. The message names the missing view by its
        // resource name rather than by its number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
