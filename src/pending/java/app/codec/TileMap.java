/*
 * Holds one if__2 per tile row, created in the constructor with sizes derived from the column
 * count, and expands them into a byte matrix. expand repeats each tile's bytes horizontally and
 * each tile vertically, writing rows bottom-up.
 */
package app.codec;

import java.lang.reflect.Array;

import while_.if__2;

public final class TileMap {
    public final if__2[] tiles;
    public final int rowStride;
    /**
     * Starts at -1, so currentTile throws until this is set to a valid index.
     */
    public int currentIndex;

    public final if__2 currentTile(){
        return tiles[currentIndex];
    }

    public final byte[][] expand(int rowMultiplier, int tileMultiplier) {
        int trows  = tiles.length;
        int rowLen = rowStride * rowMultiplier;
        // Rows allocated here are replaced below, so each row's final length follows source.length
        // * rowMultiplier, not rowLen.
        byte[][] matrix = (byte[][]) Array.newInstance(byte.class, trows * tileMultiplier, rowLen);
        int total     = trows * tileMultiplier;
        for (int out = 0; out < total; out++) {
            // Rows fill in reverse: with 2 tiles and tileMultiplier 3, out 0 (tile 0) lands in row
            // 5 and out 5 (tile 1) in row 0.
            int index = (total - out - 1);
            if__2  tile   = tiles[out / tileMultiplier];
            byte[] source = (byte[]) tile.if__4;
            byte[] dest   = new byte[source.length * rowMultiplier];
            for (int inner = 0; inner < dest.length; inner++) {
                // Each source byte is repeated rowMultiplier times, e.g. [a, b] with multiplier 2
                // gives [a, a, b, b].
                dest[inner] = source[inner / rowMultiplier];
            }
            matrix[index] = dest;
        }
        return matrix;
    }

    //constructor
    public TileMap(int tileRows, int cols) {
        tiles = new if__2[tileRows];
        for (int row = 0; row < tiles.length; row++) {
            tiles[row] = new if__2((cols + 4) * 17 + 1, 4 + 1);
        }
        // With cols 3, rowStride is 51 while each tile is constructed with (3 + 4) * 17 + 1 = 120
        // and 5.
        rowStride = cols * 17;
        tileCount = tileRows;
        currentIndex = -1;
    }

    public final int tileCount;
}
