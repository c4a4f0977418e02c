/*
 * Collects what parsing a stream yields: screen size, the global palette and background color, a
 * status where nonzero means a parse error, and the parsed frames with their count.
 */
package app.gif.decode;

import java.util.ArrayList;

public  final class GifHeader {
    public int bgColor;
    public int bgColorIndex;
    public int[] globalColorTable = null;
    public int height;
    public boolean hasGlobalColorTable;
    public int width;
    public int globalColorTableSize;
    public int status = 0;
    public final ArrayList frames = new ArrayList();
    public int frameCount = 0;
    public GifFrame currentFrame;
}
