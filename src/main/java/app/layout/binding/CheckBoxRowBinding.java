/*
 * Holds the views of one row: the root RelativeLayout, an icon, a title and five AppCompatCheckBox
 * views, all set once at construction and read directly through public final fields.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxRowBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final AppCompatCheckBox thirdCheckBox;
    public final AppCompatCheckBox fourthCheckBox;
    public final AppCompatCheckBox fifthCheckBox;
    public final TextView title;

    /**
     * Each argument goes unchanged into the field of the same name, and no argument is checked for
     * null, so a null view stays null in its field.
     */
    public CheckBoxRowBinding(
            RelativeLayout root,
            ImageView icon,
            AppCompatCheckBox firstCheckBox,
            AppCompatCheckBox secondCheckBox,
            AppCompatCheckBox thirdCheckBox,
            AppCompatCheckBox fourthCheckBox,
            AppCompatCheckBox fifthCheckBox,
            TextView title) {
        this.root = root;
        this.icon = icon;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.title = title;
    }
}
