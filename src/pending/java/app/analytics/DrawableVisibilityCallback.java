package app.analytics;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import imageload.ImageLoadListener;

public final class DrawableVisibilityCallback implements ImageLoadListener<Drawable> {
    public final View view;

    public DrawableVisibilityCallback(ImageView imageView) {
        this.view = imageView;
    }

    @Override // imageload.ImageLoadListener
    public final void onResourceReady(Drawable drawable) {
        this.view.setVisibility(0);
    }

    @Override // imageload.ImageLoadListener
    public final void onLoadFailed() {
        this.view.setVisibility(4);
    }
}
