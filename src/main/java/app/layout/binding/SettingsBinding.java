/*
 * Holds final references to a settings screen's views: a Toolbar, a SwitchCompat and six
 * LinearLayouts. The constructor assigns each argument to the field of the same name and does no
 * checks.
 */
package app.layout.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding {
    public final LinearLayout topLayout;
    public final SwitchCompat enableSwitch;
    public final Toolbar toolbar;
    public final LinearLayout sectionLayout;
    public final LinearLayout itemLayout;
    public final LinearLayout itemTwoLayout;
    public final LinearLayout itemThreeLayout;
    public final LinearLayout itemFourLayout;

    /**
     * The four item layouts are distinct fields, so each row is reached by its own name rather
     * than by an index.
     */
    public SettingsBinding(ConstraintLayout constraintLayout, LinearLayout topLayout, LinearLayout sectionLayout, SwitchCompat enableSwitch, LinearLayout itemLayout, LinearLayout itemTwoLayout, LinearLayout itemThreeLayout, LinearLayout itemFourLayout, Toolbar toolbar) {
        this.topLayout = topLayout;
        this.sectionLayout = sectionLayout;
        this.enableSwitch = enableSwitch;
        this.itemLayout = itemLayout;
        this.itemTwoLayout = itemTwoLayout;
        this.itemThreeLayout = itemThreeLayout;
        this.itemFourLayout = itemFourLayout;
        this.toolbar = toolbar;
    }
}
