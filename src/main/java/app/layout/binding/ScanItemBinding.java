/*
 * Holds seven view references that two constructors fill from different layouts. The fields use
 * broad types so both layouts fit. checkBox takes either an AppCompatCheckBox or a SwitchCompat,
 * and rootView a RelativeLayout or a ConstraintLayout. divider, contentView and badgeView take
 * whichever views the chosen constructor passes.
 */
package app.layout.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScanItemBinding {
    public final ViewGroup rootView;
    public final CompoundButton checkBox;
    public final View badgeView;
    public final TextView titleView;
    public final ImageView iconView;
    public final View contentView;
    public final View divider;

    /**
     * Here divider and contentView hold TextViews.
     */
    public ScanItemBinding(RelativeLayout rootView, ImageView iconView, TextView titleView, TextView divider, AppCompatCheckBox checkBox, TextView contentView, View badgeView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.divider = divider;
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.contentView = contentView;
        this.badgeView = badgeView;
    }

    /**
     * Here contentView holds the RecyclerView, badgeView the Toolbar and divider the inner
     * ConstraintLayout, so callers must check a field's runtime type before casting it.
     */
    public ScanItemBinding(ConstraintLayout rootLayout, SwitchCompat switchCompat, RecyclerView recyclerView, Toolbar toolbar, ConstraintLayout innerLayout, TextView textView, ImageView imageView) {
        this.rootView = rootLayout;
        this.checkBox = switchCompat;
        this.badgeView = toolbar;
        this.iconView = imageView;
        this.divider = innerLayout;
        this.titleView = textView;
        this.contentView = recyclerView;
    }
}
