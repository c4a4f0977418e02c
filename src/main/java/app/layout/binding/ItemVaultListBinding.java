/*
 * Holds the views of one vault list row, found by id under a given root. bind checks five children
 * in turn and returns a holder only if all of them exist. Otherwise it throws, so no field of a
 * bound holder is null.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

import com.google.gson.internal.for__2;

/** Views of one vault list row (item_vault_list): check box, thumbnail, type icon, name and size. */
public final class ItemVaultListBinding {
    public final View root;
    public final AppCompatCheckBox checkBox;
    /**
     * Filled from the view with id thumbnail.
     */
    public final ImageView iconView;
    /**
     * Filled from the view with id type_icon.
     */
    public final ImageView badgeView;
    public final TextView nameView;
    public final TextView sizeView;

    public ItemVaultListBinding(View root, AppCompatCheckBox checkBox, ImageView iconView, ImageView badgeView, TextView nameView,
                                TextView sizeView) {
        this.root = root;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.nameView = nameView;
        this.sizeView = sizeView;
    }

    /**
     * id is set before every lookup, so on failure it names the first missing view in the order
     * check box, thumbnail, type icon, title, size.
     */
    public static ItemVaultListBinding bind(View root) {
        int id = R.id.checkbox;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewFinder.findChildViewById(id, root);
        if (checkBox != null) {
            id = R.id.thumbnail;
            ImageView iconView = (ImageView) ViewFinder.findChildViewById(id, root);
            if (iconView != null) {
                id = R.id.type_icon;
                ImageView badgeView = (ImageView) ViewFinder.findChildViewById(id, root);
                if (badgeView != null) {
                    id = R.id.item_title;
                    TextView nameView = (TextView) ViewFinder.findChildViewById(id, root);
                    if (nameView != null) {
                        id = R.id.item_size;
                        TextView sizeView = (TextView) ViewFinder.findChildViewById(id, root);
                        if (sizeView != null) {
                            // Any View may be the root, since it is stored without a cast.
                            return new ItemVaultListBinding(root, checkBox, iconView, badgeView, nameView, sizeView);
                        }
                    }
                }
            }
        }
        // The exception message ends with the resource name of the id whose lookup failed.
        throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(root.getResources().getResourceName(id)));
    }
}
