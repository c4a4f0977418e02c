/*
 * Inflates the vault screen and binds its toolbar and four file-type tiles in one step. inflate
 * finds each view by id in a fixed order and builds the holder only when all five exist. A missing
 * view ends in an exception whose message ends with that view's resource name.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.norroria.cleaner.R;
import app.norroria.cleaner.ui.widget.FileVaultItem;
import app.views.ViewFinder;

import com.google.gson.internal.for__2;

/** Views of activity_vault: the toolbar and the tiles of the four file types 101 to 104. */
public final class VaultBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    /**
     * The tiles with ids vault_item_image, vault_item_video, vault_item_audio and vault_item_other
     * fill types 101, 102, 103 and 104 in that order.
     */
    public final FileVaultItem type101Item;
    public final FileVaultItem type102Item;
    public final FileVaultItem type103Item;
    public final FileVaultItem type104Item;

    public VaultBinding(LinearLayout root, Toolbar toolbar, FileVaultItem type101Item, FileVaultItem type102Item,
                        FileVaultItem type103Item, FileVaultItem type104Item) {
        this.root = root;
        this.toolbar = toolbar;
        this.type101Item = type101Item;
        this.type102Item = type102Item;
        this.type103Item = type103Item;
        this.type104Item = type104Item;
    }

    public static VaultBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the returned root
        // itself.
        View root = inflater.inflate(R.layout.activity_vault, null, false);
        // id is reassigned before each lookup. After a miss it holds the id of the first missing
        // view, in the order toolbar, image, video, audio, other.
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, root);
        if (toolbar != null) {
            id = R.id.vault_item_image;
            FileVaultItem type101Item = (FileVaultItem) ViewFinder.findChildViewById(id, root);
            if (type101Item != null) {
                id = R.id.vault_item_video;
                FileVaultItem type102Item = (FileVaultItem) ViewFinder.findChildViewById(id, root);
                if (type102Item != null) {
                    id = R.id.vault_item_audio;
                    FileVaultItem type103Item = (FileVaultItem) ViewFinder.findChildViewById(id, root);
                    if (type103Item != null) {
                        id = R.id.vault_item_other;
                        FileVaultItem type104Item = (FileVaultItem) ViewFinder.findChildViewById(id, root);
                        if (type104Item != null) {
                            // The layout's root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new VaultBinding((LinearLayout) root, toolbar, type101Item, type102Item, type103Item, type104Item);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(root.getResources().getResourceName(id)));
    }
}
