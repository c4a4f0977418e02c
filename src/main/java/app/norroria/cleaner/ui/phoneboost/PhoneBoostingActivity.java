/*
 * Screen that plays a Lottie animation while a list of package names from the launching intent is
 * stepped through. onCreate builds the bindings by hand and starts the animation at speed 1.7 with
 * a BoostAnimationListener attached. For a non-empty list it also derives a per-item interval and
 * launches BoostProgressTask on the base class's coroutine scope. onStop and onRestart pause and
 * resume the animation across visibility changes, and back presses do nothing.
 */
package app.norroria.cleaner.ui.phoneboost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import panels.PanelBinding;

import app.norroria.cleaner.ui.base.BaseOnCleanDoneActivity;

import boost.BoostAnimationListener;
import boost.BoostProgressTask;

import com.airbnb.lottie.LottieAnimationView;

import app.layout.binding.BatteryInfoBinding;

import databinding.PhoneBoostingBinding;

import kotlinx.coroutines.CoroutineScope;

import com.google.gson.internal.for__2;

import app.views.ViewFinder;

public final class PhoneBoostingActivity extends BaseOnCleanDoneActivity {
    public PhoneBoostingBinding boostingBinding;
    public String[] packageNames = new String[0];
    /**
     * Starts at 2.0 but onCreate overwrites it with 1.7 before any animation plays.
     */
    public float animationSpeed = 2.0f;
    /**
     * Per-package interval in milliseconds; left at 0 when no packages are passed, in which case
     * no progress task is started.
     */
    public long durationMs;
    /**
     * Set only by onStop when it paused a running animation, and cleared once onRestart resumes
     * it.
     */
    public boolean animationPending;

    @Override
    public final View getToolbar() {
        return null;
    }

    @Override
    public final void bindViews() {
        // Both the top bar and the panel root come from the binding built in onCreate, so this
        // dereferences null if called before it is assigned.
        setBinding(getBoostingBinding().topBar);
        setLoadingView(getBoostingBinding().content.getRoot());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Each required child is looked up by id; any missing one throws a NullPointerException
        // carrying that resource's name.
        View inflate = getLayoutInflater().inflate(2131492918, null, false);
        View content = ViewFinder.findChildViewById(2131296428, inflate);
        if (content != null) {
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131296386, content);
            if (imageView != null) {
                TextView textView = (TextView) ViewFinder.findChildViewById(2131296426, content);
                if (textView != null) {
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(2131296427, content);
                    if (lottieAnimationView != null) {
                        PanelBinding panel = new PanelBinding((ConstraintLayout) content, imageView, textView, lottieAnimationView, 5);
                        View topBar = ViewFinder.findChildViewById(2131296509, inflate);
                        if (topBar != null) {
                            BatteryInfoBinding topBarBinding = BatteryInfoBinding.bind(topBar);
                            this.boostingBinding = new PhoneBoostingBinding((ConstraintLayout) inflate, panel, topBarBinding);
                            // The binding is assigned before super.onCreate so it is already set
                            // for any base-class call into bindViews.
                            super.onCreate(bundle);
                            setContentView(getBoostingBinding().root);
                            Intent intent = getIntent();
                            String[] stringArrayExtra = intent != null ? intent.getStringArrayExtra(for__2.new__4(new byte[]{}, new byte[]{})) : null;
                            this.packageNames = stringArrayExtra != null ? stringArrayExtra : new String[0];
                            // With no packages both the icon and the label are hidden, INVISIBLE
                            // keeping their space, but the animation below still plays.
                            if (!(!(this.packageNames.length == 0))) {
                                getBoostingBinding().content.icon.setVisibility(View.INVISIBLE);
                                getBoostingBinding().content.label.setVisibility(View.INVISIBLE);
                            }
                            this.animationSpeed = 1.7f;
                            getBoostingBinding().content.animationView.addAnimatorListener(new BoostAnimationListener(this));
                            getBoostingBinding().content.animationView.setSpeed(this.animationSpeed);
                            getBoostingBinding().content.animationView.playAnimation();
                            // The animation was just started rather than paused, so nothing is
                            // waiting to be resumed.
                            this.animationPending = false;
                            if (!(this.packageNames.length == 0)) {
                                long totalMs = ((long) this.packageNames.length) * 150L;
                                long limitMs = 6000L;

                                long interval = 150L;

                                // Example: 20 packages give 3000 ms, under the 6000 ms floor, so
                                // each gets 6000 / 20 = 300 ms at speed 1.7; 60 packages give 9000
                                // ms, so each keeps 150 ms and the speed becomes 6000 / 9000 *
                                // 1.7, about 1.13.
                                if (totalMs < limitMs) {
                                    this.animationSpeed = 1.7f;
                                    interval = limitMs / ((long) this.packageNames.length);
                                } else {
                                    // Speed the animation up so it finishes together with the longer list.
                                    this.animationSpeed = 6000.0f / (this.packageNames.length * 150.0f) * 1.7f;
                                }
                                this.durationMs = interval;
                                CoroutineScope taskScope = getScope();
                                // Without a scope from the base class the interval is computed but
                                // no task runs.
                                if (taskScope != null) {
                                    new BoostProgressTask(this).launchIn(taskScope);
                                }
                            }
                        } else {
                            throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(inflate.getResources().getResourceName(2131296509)));
                        }
                    } else {
                        throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(content.getResources().getResourceName(2131296427)));
                    }
                } else {
                    throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(content.getResources().getResourceName(2131296426)));
                }
            } else {
                throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(content.getResources().getResourceName(2131296386)));
            }
        } else {
            throw new NullPointerException(for__2.new__4(new byte[]{}, new byte[]{}).concat(inflate.getResources().getResourceName(2131296428)));
        }
    }

    public final PhoneBoostingBinding getBoostingBinding() {
        return this.boostingBinding;
    }

    @Override
    public final void onResultReady() {
    }

    // Back is ignored while boosting.
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Resumes only an animation that onStop paused; one that had already finished stays
        // stopped.
        if (this.animationPending) {
            LottieAnimationView animationView = getBoostingBinding().content.animationView;
            animationView.resumeAnimation();
            this.animationPending = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pausing only when running keeps animationPending false for an animation that ended while
        // visible, so onRestart leaves it alone.
        if (getBoostingBinding().content.animationView.isAnimating()) {
            LottieAnimationView animationView = getBoostingBinding().content.animationView;
            animationView.pauseAnimation();
            this.animationPending = true;
        }
    }
}
