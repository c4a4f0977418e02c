package app.layout.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Views of one file grid cell (item_file_grid): check box, thumbnail and type icon. */
public final class ItemFileGridBinding {
    public final RelativeLayout root;
    public final AppCompatCheckBox checkbox;
    public final ImageView thumbnail;
    public final ImageView typeIcon;

    public ItemFileGridBinding(RelativeLayout root, AppCompatCheckBox checkbox, ImageView thumbnail, ImageView typeIcon) {
        this.root = root;
        this.checkbox = checkbox;
        this.thumbnail = thumbnail;
        this.typeIcon = typeIcon;
    }
}
