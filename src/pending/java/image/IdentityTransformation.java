/*
 * A Transformation that returns the given resource unchanged whatever size is requested, and adds
 * nothing to the disk cache key.
 */
package image;

import load.Transformation;

import engine.Resource;

import com.bumptech.glide.goto__2;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * The class holds no state, so one shared raw-typed instance serves every type argument.
     */
    public static final IdentityTransformation IDENTITY = new IdentityTransformation<>();

    @Override
    public final Resource transform(goto__2 context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
