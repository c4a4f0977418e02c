/*
 * Glide load listener that ties a view's visibility to the outcome of an image request: the view
 * is shown on success and hidden on failure.
 */
package app.analytics;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableVisibilityCallback implements RequestListener<Drawable> {
    public final View view;

    public DrawableVisibilityCallback(ImageView imageView) {
        this.view = imageView;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.view.setVisibility(View.VISIBLE);
        // Returning false leaves Glide to deliver the drawable to the target as usual.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // INVISIBLE keeps the view's layout space, so surrounding views do not shift when a load
        // fails.
        this.view.setVisibility(View.INVISIBLE);
        return false;
    }
}
