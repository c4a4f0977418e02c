package app.layout.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/** Views of one vault grid cell (item_vault_grid): the thumbnail and the type icon. */
public final class ItemVaultGridBinding {
    public final FrameLayout root;
    public final ImageView thumbnail;
    public final ImageView typeIcon;

    public ItemVaultGridBinding(FrameLayout root, ImageView thumbnail, ImageView typeIcon) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.typeIcon = typeIcon;
    }
}
