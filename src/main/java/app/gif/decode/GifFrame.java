/*
 * Holds one frame's parsed metadata: its placement rectangle, delay in milliseconds, disposal
 * method, transparency, interlace flag, optional local palette, and the buffer offset where its
 * image data starts.
 */
package app.gif.decode;

public   final class GifFrame {
    public int bufferPosition;
    public int delay;
    public int disposalMethod;
    public int height;
    public int[] localColorTable;
    public boolean interlace;
    public int transparentIndex;
    public boolean transparent;
    public int width;
    public int x;
    public int y;
}
