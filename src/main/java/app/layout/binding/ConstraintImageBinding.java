/*
 * Holds references to a ConstraintLayout root, an inner ConstraintLayout container, four
 * ImageViews and a divider View, all fixed at construction and exposed as public final fields.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageBinding {
    public final ConstraintLayout root;
    public final ImageView second;
    public final ImageView third;
    public final ImageView fourth;
    public final ConstraintLayout container;
    public final View divider;
    public final ImageView firstImage;

    /**
     * The argument order differs from the field order: the divider comes fifth, between the second
     * and third images, and the second argument becomes container.
     */
    public ConstraintImageBinding(ConstraintLayout constraintLayout, ConstraintLayout parent, ImageView firstImage, ImageView secondImage, View divider, ImageView thirdImage, ImageView fourthImage) {
        this.root = constraintLayout;
        this.container = parent;
        this.firstImage = firstImage;
        this.second = secondImage;
        this.divider = divider;
        this.third = thirdImage;
        this.fourth = fourthImage;
    }
}
