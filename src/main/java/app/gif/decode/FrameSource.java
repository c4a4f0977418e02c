/*
 * Declares accessors for a decoded image's current bitmap, frame count, size, status and raw data,
 * plus clear and recycle calls.
 */
package app.gif.decode;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameSource{
    void clear();

    Bitmap getBitmap();

    int getFrameCount();

    int getHeight();

    int getStatus();

    int getWidth();

    void recycle();

    ByteBuffer getData();

    public interface Marker {
    }
}
