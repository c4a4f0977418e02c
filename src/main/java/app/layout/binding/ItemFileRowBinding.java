/*
 * Holds the views of one file row, found by id under a given root. bind looks up five children in
 * a fixed order (check box, thumbnail, type icon, title, size). It builds the holder only when all
 * five exist and otherwise throws, so callers never receive a holder with a null view.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

import com.google.gson.internal.for__2;

/** Views of one file row (item_file_row): check box, thumbnail, type icon, name and size. */
public final class ItemFileRowBinding {
    public final View root;
    public final AppCompatCheckBox checkbox;
    public final ImageView thumbnail;
    public final ImageView typeIcon;
    public final TextView name;
    public final TextView sizeText;

    public ItemFileRowBinding(View root, AppCompatCheckBox checkbox, ImageView thumbnail, ImageView typeIcon, TextView name,
                              TextView sizeText) {
        this.root = root;
        this.checkbox = checkbox;
        this.thumbnail = thumbnail;
        this.typeIcon = typeIcon;
        this.name = name;
        this.sizeText = sizeText;
    }

    /**
     * Each lookup reassigns id before searching, so when a view is missing id still holds that
     * view's id. If several views are missing, only the first in this order is reported.
     */
    public static ItemFileRowBinding bind(View root) {
        int id = R.id.checkbox;
        AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewFinder.findChildViewById(id, root);
        if (checkbox != null) {
            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(id, root);
            if (thumbnail != null) {
                id = R.id.type_icon;
                ImageView typeIcon = (ImageView) ViewFinder.findChildViewById(id, root);
                if (typeIcon != null) {
                    id = R.id.item_title;
                    TextView name = (TextView) ViewFinder.findChildViewById(id, root);
                    if (name != null) {
                        id = R.id.item_size;
                        TextView sizeText = (TextView) ViewFinder.findChildViewById(id, root);
                        if (sizeText != null) {
                            // The root is stored as a plain View without a cast, so any layout
                            // type may serve as the row's root.
                            return new ItemFileRowBinding(root, checkbox, thumbnail, typeIcon, name, sizeText);
                        }
                    }
                }
            }
        }
        // The exception message ends with the resource name of the id that was not found.
        throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(root.getResources().getResourceName(id)));
    }
}
