/*
 * LRU cache mapping any object key to a Drawable, maximum size 10.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import collection.LruCache;

public final class zak extends LruCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
