/*
 * Holds final references to a loading screen's views: a ProgressBar, a SpinKitView spinner, a
 * loading RelativeLayout, a FragmentContainerView and three text views. The constructor only
 * assigns arguments to fields and does no lookup or validation.
 */
package app.layout.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ScanLoadingBinding {
    public final ConstraintLayout rootLayout;
    public final FragmentContainerView fragmentContainer;
    public final ProgressBar progressBar;
    public final RelativeLayout loadingLayout;
    public final SpinKitView spinner;
    public final TextView messageText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Fields are filled by explicit assignment, not by parameter position, so reordering
     * parameters needs matching changes to the assignments below.
     */
    public ScanLoadingBinding(ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, RelativeLayout loadingLayout, FragmentContainerView fragmentContainer, ProgressBar progressBar, SpinKitView spinner, ConstraintLayout constraintLayout, TextView messageText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingLayout = loadingLayout;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.rootLayout = constraintLayout;
        this.messageText = messageText;
    }
}
