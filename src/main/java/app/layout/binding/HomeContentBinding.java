/*
 * Holds final references to twelve views: a root constraint layout and an inner card layout, a
 * recycler list, a check box, an action button, a status icon, five text views and a footer row.
 * There is no inflate or lookup method. The constructor only stores each argument in its field, so
 * whoever builds the object decides which views are passed and whether any of them is null.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeContentBinding {
    public final ConstraintLayout cardLayout;
    public final RecyclerView recyclerList;
    public final TextView footerText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public final ImageView statusIcon;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton actionButton;
    public final AppCompatCheckBox enableCheckBox;
    public final LinearLayout footerLayout;

    /**
     * Arguments arrive in a different order from the field declarations; each one is still
     * assigned to the field of its own name.
     */
    public HomeContentBinding(ConstraintLayout rootLayout, TextView titleText, AppCompatButton actionButton, TextView subtitleText, TextView valueText, ConstraintLayout cardLayout, RecyclerView recyclerList, AppCompatCheckBox enableCheckBox, LinearLayout footerLayout, TextView footerText, ImageView statusIcon, TextView statusText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.cardLayout = cardLayout;
        this.recyclerList = recyclerList;
        this.enableCheckBox = enableCheckBox;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }
}
