/*
 * Binds the two text views of the failed-widget dialog layout to typed fields. inflate creates the
 * layout without a parent and hands it to bind, which looks up each view by id.
 */
package app.norroria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.norroria.cleaner.R;

/** Views of the layout dialog_fail_to_add_widget. */
public final class DialogFailToAddWidgetBinding {

    private final LinearLayout rootView;

    public final TextView close;

    public final TextView iconButton;

    private DialogFailToAddWidgetBinding(LinearLayout rootView, TextView close, TextView iconButton) {
        this.rootView = rootView;
        this.close = close;
        this.iconButton = iconButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFailToAddWidgetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_fail_to_add_widget, null, false));
    }

    public static DialogFailToAddWidgetBinding bind(View rootView) {
        // id is reassigned before each lookup, so a missing view names the id that failed, e.g.
        // icon_button when close was found but it was not.
        int id = R.id.close;
        TextView close = rootView.findViewById(id);
        if (close != null) {
            id = R.id.icon_button;
            TextView iconButton = rootView.findViewById(id);
            if (iconButton != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new DialogFailToAddWidgetBinding((LinearLayout) rootView, close, iconButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
