/*
 * Holds the views of one app-junk file row, found by id under a given root. bind checks the
 * thumbnail, type icon, title, size and check box in that order. It returns a holder only if all
 * five exist and otherwise throws.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

import com.google.gson.internal.for__2;

/** Views of one file row of the app-junk list (list_item): thumbnail, type icon, name, size and check box. */
public final class ListItemBinding {
    public final View root;
    /**
     * Filled from the thumbnail id.
     */
    public final ImageView iconView;
    /**
     * Filled from the type_icon id.
     */
    public final ImageView arrowView;
    public final TextView titleView;
    public final TextView sizeView;
    public final AppCompatCheckBox checkbox;

    public ListItemBinding(View root, ImageView iconView, ImageView arrowView, TextView titleView, TextView sizeView,
                           AppCompatCheckBox checkbox) {
        this.root = root;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.checkbox = checkbox;
    }

    /**
     * Unlike the file and vault row bindings, this one looks up the check box last. So if the
     * check box and another view are both missing, the other view is the one reported.
     */
    public static ListItemBinding bind(View root) {
        int id = R.id.thumbnail;
        ImageView iconView = (ImageView) ViewFinder.findChildViewById(id, root);
        if (iconView != null) {
            id = R.id.type_icon;
            ImageView arrowView = (ImageView) ViewFinder.findChildViewById(id, root);
            if (arrowView != null) {
                id = R.id.item_title;
                TextView titleView = (TextView) ViewFinder.findChildViewById(id, root);
                if (titleView != null) {
                    id = R.id.item_size;
                    TextView sizeView = (TextView) ViewFinder.findChildViewById(id, root);
                    if (sizeView != null) {
                        id = R.id.checkbox;
                        AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewFinder.findChildViewById(id, root);
                        if (checkbox != null) {
                            return new ListItemBinding(root, iconView, arrowView, titleView, sizeView, checkbox);
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id, whose resource name ends the exception message.
        throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(root.getResources().getResourceName(id)));
    }
}
