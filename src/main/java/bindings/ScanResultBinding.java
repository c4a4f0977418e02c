/*
 * Holds the views of the scan screen's result part so the screen's code can reach them by field
 * instead of repeated id lookups. ScreenBinding carries one as resultLayout. The select-all row's
 * listener reaches selectAllCheckBox through that field. The constructor only stores the eight
 * views it is given and checks none of them, so whoever builds it must pass the views of the
 * inflated result layout.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The result part of the phone-boost scan screen: app count, app list, select-all row and boost button. */
public final class ScanResultBinding {
    public final ConstraintLayout rootLayout;
    public final TextView countText;
    public final TextView selectAllText;
    public final AppCompatButton boostButton;
    public final RecyclerView recyclerView;
    /**
     * ViewClickListener flips this box and passes its new state to the screen's select-all action.
     */
    public final AppCompatCheckBox selectAllCheckBox;
    public final LinearLayout selectAllRow;
    public final TextView hintText;

    public ScanResultBinding(ConstraintLayout rootLayout, TextView countText, TextView selectAllText,
            AppCompatButton boostButton, RecyclerView recyclerView, AppCompatCheckBox selectAllCheckBox,
            LinearLayout selectAllRow, TextView hintText) {
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.selectAllText = selectAllText;
        this.boostButton = boostButton;
        this.recyclerView = recyclerView;
        this.selectAllCheckBox = selectAllCheckBox;
        this.selectAllRow = selectAllRow;
        this.hintText = hintText;
    }
}
