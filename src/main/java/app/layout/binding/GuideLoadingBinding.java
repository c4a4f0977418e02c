/*
 * Builds the binding for the first-run loading page. inflate creates the fragment_guide_loading
 * tree and can attach it, then bind resolves the children with ids lottie_animation,
 * progress_list, title_bar and view2, giving up at the first that is absent.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;

/** Views of the first-run loading page (fragment_guide_loading); inner is the title bar. */
public final class GuideLoadingBinding {
    public final ConstraintLayout layout;
    public final LottieAnimationView animationView;
    public final ProgressBar progressBar;
    public final View inner;
    public final TextView text;

    public GuideLoadingBinding(ConstraintLayout layout, LottieAnimationView animationView, ProgressBar progressBar, View inner, TextView text) {
        this.layout = layout;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.inner = inner;
        this.text = text;
    }

    public static GuideLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.fragment_guide_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideLoadingBinding bind(View rootView) {
        // Lookups stop at the first null result, and id still holds that view's id, so the
        // exception below names it; e.g. progress_list when the progress bar is missing.
        int id = R.id.lottie_animation;
        LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
        if (animationView != null) {
            id = R.id.progress_list;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
            if (progressBar != null) {
                id = R.id.title_bar;
                // Kept as a plain View, so the title bar may be any view type.
                View inner = ViewFinder.findChildViewById(id, rootView);
                if (inner != null) {
                    id = R.id.view2;
                    TextView text = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (text != null) {
                        // The root is cast to ConstraintLayout, which throws for any other root
                        // type.
                        return new GuideLoadingBinding((ConstraintLayout) rootView, animationView, progressBar, inner, text);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
