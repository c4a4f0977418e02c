/*
 * Groups what image decoding needs: the header parsers, a provider that returns a Cursor for a
 * Uri, a bitmap pool and a content resolver. The constructor sets all four once, into final
 * fields.
 */
package imaging;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import pool.BitmapPool;

import java.util.List;

public final class DecoderContext {
    static {
        new com.google.gson.internal.if__2();
    }

    public final UriCursorProvider queryProvider;
    public final BitmapPool bitmapPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public DecoderContext(List<ImageHeaderParser> list, UriCursorProvider uriCursorProvider, BitmapPool bitmapPool, ContentResolver contentResolver) {
        this.queryProvider = uriCursorProvider;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.parsers = list;
    }
}
