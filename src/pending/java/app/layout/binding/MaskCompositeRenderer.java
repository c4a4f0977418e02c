package app.layout.binding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public final class MaskCompositeRenderer implements transcode.ResultListener {
    public final Object maskShapes;
    public final Object maskOpacities;
    public final Object masks;

    public MaskCompositeRenderer(Object maskShapes, Object maskOpacities, Object masks) {
        this.maskShapes = maskShapes;
        this.maskOpacities = maskOpacities;
        this.masks = masks;
    }
    /**
     * Builds lists parallel to masks, so index i of maskShapes and maskOpacities belongs to mask
     * i.
     */
    public MaskCompositeRenderer(List list) {
        this.masks = list;
        this.maskShapes = new ArrayList(list.size());
        this.maskOpacities = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((List) this.maskShapes).add(new animation.ShapeAnimation((List) ((Mask) list.get(i)).if__4.keyframes));
            ((List) this.maskOpacities).add(((Mask) list.get(i)).for__4.createAnimation());
        }
    }

    @Override
    public final engine.Resource convert(engine.Resource resource, load.Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((transcode.ResultListener) this.maskOpacities).convert(bitmap.BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (pool.BitmapPool) this.maskShapes), options);
        }
        if (drawable instanceof render.CustomDrawable) {
            return ((transcode.ResultListener) this.masks).convert(resource, options);
        }
        // Any other drawable type, including null, yields null.
        return null;
    }
}
