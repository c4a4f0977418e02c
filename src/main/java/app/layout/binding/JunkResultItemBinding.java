/*
 * Holds the views of one junk item row in typed, final fields. It has no bind method, so whoever
 * builds it supplies the views.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Views of one junk item row (item_junk_result_list): its icon, check box, name and size. */
public final class JunkResultItemBinding {
    public final RelativeLayout root;
    public final ImageView lineGuideline;
    public final AppCompatCheckBox box;
    public final TextView name;
    public final TextView size;

    /**
     * Takes the views in the order root, image, check box, name text, size text.
     */
    public JunkResultItemBinding(RelativeLayout root, ImageView lineGuideline, AppCompatCheckBox box, TextView name, TextView size) {
        this.root = root;
        this.lineGuideline = lineGuideline;
        this.box = box;
        this.name = name;
        this.size = size;
    }
}
