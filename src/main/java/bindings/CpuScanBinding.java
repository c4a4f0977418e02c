/*
 * Inflates the activity_select_file layout without a parent and binds its toolbar, list and button
 * to typed fields. Each view is found with ViewFinder.findChildViewById, which searches only below
 * the root's direct children, so the root itself is never matched. A missing view ends the binding
 * with an exception rather than returning a partly bound object.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

import com.google.gson.internal.for__2;

/** Views of the vault's file picker (layout activity_select_file). */
public final class CpuScanBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final Button button;

    public CpuScanBinding(ConstraintLayout root, Toolbar toolbar, RecyclerView recyclerView, Button button) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    public static CpuScanBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_select_file, null, false);
        // id is updated before each lookup, so the exception reports the first view that was not
        // found.
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, view);
        if (toolbar != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerView != null) {
                id = R.id.select_file_button;
                Button button = (Button) ViewFinder.findChildViewById(id, view);
                if (button != null) {
                    // Requires the layout's root to be a ConstraintLayout; any other root type
                    // throws ClassCastException.
                    return new CpuScanBinding((ConstraintLayout) view, toolbar, recyclerView, button);
                }
            }
        }
        // The message ends with the resource name of the missing id.
        throw new NullPointerException(for__2.new__4(new byte[] { }, new byte[] { }).concat(view.getResources().getResourceName(id)));
    }
}
