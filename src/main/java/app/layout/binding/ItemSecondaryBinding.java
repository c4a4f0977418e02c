/*
 * Wraps a layout whose root view is itself the single TextView, so binding needs no child lookup.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.norroria.cleaner.R;

/** The one-text row item_secondary (a row of the settings language list). */
public final class ItemSecondaryBinding {
    public final TextView textView;

    public ItemSecondaryBinding(TextView textView) {
        this.textView = textView;
    }

    /**
     * Inflates with attach set to false and adds the view by hand only when asked, so the returned
     * binding is the same either way.
     */
    public static ItemSecondaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_secondary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSecondaryBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a TextView.
        return new ItemSecondaryBinding((TextView) rootView);
    }
}
