/*
 * Screen that steps through a list of package names passed in its launching intent. onCreate
 * inflates the layout by hand, checks each child view, and wraps them in a PanelBinding inside a
 * PhoneBoostingBinding. It then reads the intent extras and derives durationMs from the list
 * length. Finally it launches FreedProgressTask with this activity on the base class's coroutine
 * scope, while bindViews hands the top bar and the panel root to the base class.
 */
package app.norroria.cleaner.ui.batterysaver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.ui.base.BaseOnCleanDoneActivity;

import battery.FreedProgressTask;

import com.airbnb.lottie.LottieAnimationView;
import app.layout.binding.BatteryInfoBinding;

import databinding.PhoneBoostingBinding;

import panels.PanelBinding;

import kotlinx.coroutines.CoroutineScope;

import com.google.gson.internal.for__2;

import app.views.ViewFinder;

public final class BatteryFreedActivity extends BaseOnCleanDoneActivity {
    public static final int STATE_IDLE;

    /**
     * Built in onCreate and read by bindViews; null until onCreate has assigned it.
     */
    public PhoneBoostingBinding boostingBinding;
    /**
     * Milliseconds per package: 7000 split evenly across short lists, 150 once the list reaches 47
     * entries; stays 0 when no packages are passed.
     */
    public long durationMs;
    /**
     * Never null: an absent extra falls back to an empty array.
     */
    public String[] packageNames = new String[0];

    static {
        STATE_IDLE = 0;
    }

    @Override
    public final View getToolbar() {
        return null;
    }

    @Override
    public final void bindViews() {
        PhoneBoostingBinding screenBinding = this.boostingBinding;
        setBinding(screenBinding.topBar);
        PanelBinding panel = screenBinding.content;
        ConstraintLayout constraintLayout;
        // The panel binding is shared by several layouts; every variant keeps its root in the same field.
        switch (panel.variant) {
            case 1:
                constraintLayout = panel.root;
                break;
            default:
                constraintLayout = panel.root;
                break;
        }
        setLoadingView(constraintLayout);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Views are looked up one by one from the inflated tree; any id that is missing ends in a
        // NullPointerException naming that resource, so the layout and these ids must change
        // together.
        View inflate = getLayoutInflater().inflate(2131492896, null, false);
        View content = ViewFinder.findChildViewById(2131296414, inflate);
        if (content != null) {
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131296386, content);
            if (imageView != null) {
                TextView textView = (TextView) ViewFinder.findChildViewById(2131296426, content);
                if (textView != null) {
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(2131296427, content);
                    if (lottieAnimationView != null) {
                        PanelBinding panel = new PanelBinding((ConstraintLayout) content, imageView, textView, lottieAnimationView, 3);
                        View topBar = ViewFinder.findChildViewById(2131296509, inflate);
                        if (topBar != null) {
                            PhoneBoostingBinding screenBinding = new PhoneBoostingBinding((ConstraintLayout) inflate, panel, BatteryInfoBinding.bind(topBar), 1);
                            this.boostingBinding = screenBinding;
                            // The binding is stored before super.onCreate so bindViews, which
                            // dereferences it, does not see null if the base class calls it during
                            // creation.
                            super.onCreate(bundle);
                            PhoneBoostingBinding currentBinding = this.boostingBinding;
                            ConstraintLayout root;
                            // Both branches pick the same root, so the variant value does not
                            // change which view becomes the content.
                            switch (currentBinding.variant) {
                                case 1:
                                    root = currentBinding.root;
                                    break;
                                default:
                                    root = currentBinding.root;
                                    break;
                            }
                            setContentView(root);
                            Intent intent = getIntent();
                            // A missing intent and a missing extra both mean false.
                            setToShowMessage(intent != null ? intent.getBooleanExtra(for__2.new__4(new byte[]{}, new byte[]{}), false) : false);
                            Intent intent2 = getIntent();
                            String[] stringArrayExtra = intent2 != null ? intent2.getStringArrayExtra(for__2.new__4(new byte[]{}, new byte[]{})) : null;
                            this.packageNames = stringArrayExtra != null ? stringArrayExtra : new String[0];
                            // The double negation reduces to an empty list; then only the label is
                            // hidden, INVISIBLE keeping its space in the layout.
                            if (!(!(this.packageNames.length == 0))) {
                                this.boostingBinding.content.label.setVisibility(View.INVISIBLE);
                            } else {
                                long totalMs = ((long) this.packageNames.length) * 150L;
                                long limitMs = 7000L;

                                // Example: 10 packages give 1500 ms total, under the 7000 ms
                                // floor, so each gets 7000 / 10 = 700 ms; 60 packages give 9000
                                // ms, so each keeps 150 ms.
                                long interval = totalMs < limitMs ? limitMs / ((long) this.packageNames.length) : 150L;

                                durationMs = interval;
                            }
                            // The task is launched whether or not the list is empty, and is
                            // skipped only when the base class has no scope.
                            CoroutineScope taskScope = getScope();
                            if (taskScope != null) {
                                new FreedProgressTask(this).launchIn(taskScope);
                            }
                            return;
                        }
                        throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(inflate.getResources().getResourceName(2131296509)));
                    }
                    throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(content.getResources().getResourceName(2131296427)));
                }
                throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(content.getResources().getResourceName(2131296426)));
            }
            throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(content.getResources().getResourceName(2131296386)));
        }
        throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(inflate.getResources().getResourceName(2131296414)));
    }

    @Override
    public final void onResultReady() {
    }
}
