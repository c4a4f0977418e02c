/*
 * Serves two roles through three untyped fields. The list constructor turns each Mask into a path
 * animation and an opacity animation, kept in two parallel lists. As a Glide ResourceTranscoder,
 * transcode reads the same fields as a BitmapPool and two transcoders. It therefore works only on
 * an instance built with the three-argument constructor, because the list constructor stores lists
 * there.
 */
package app.layout.binding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.ArrayList;
import java.util.List;

public final class MaskCompositeRenderer implements ResourceTranscoder {
    public final Object maskShapes;
    public final Object maskOpacities;
    public final Object masks;

    public MaskCompositeRenderer(Object maskShapes, Object maskOpacities, Object masks) {
        this.maskShapes = maskShapes;
        this.maskOpacities = maskOpacities;
        this.masks = masks;
    }
    public MaskCompositeRenderer(List list) {
        this.masks = list;
        this.maskShapes = new ArrayList(list.size());
        this.maskOpacities = new ArrayList(list.size());
        // Both lists are appended once per pass, so index i of maskShapes and of maskOpacities
        // always belongs to mask i of the input list.
        for (int i = 0; i < list.size(); i++) {
            ((List) this.maskShapes).add(new ShapeKeyframeAnimation((List) ((Mask) list.get(i)).getMaskPath().getKeyframes()));
            ((List) this.maskOpacities).add(((Mask) list.get(i)).getOpacity().createAnimation());
        }
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        // Only bitmap and GIF drawables are handled; a bitmap is rewrapped as a pooled
        // BitmapResource first, and any other drawable type falls through to a null result.
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.maskOpacities).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.maskShapes), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.masks).transcode(resource, options);
        }
        return null;
    }
}
