/*
 * Holds the Codabar character set with a matching table of bar patterns, plus a linear membership
 * test for characters.
 */
package barcode.oned;

import app.barcode.BarcodeRenderer;

public final class CodabarTables extends BarcodeRenderer {

    public static final char[] alphabet = "0123456789-$:/.+ABCD".toCharArray();

    /**
     * Index-aligned with alphabet: entry i is the pattern for alphabet[i], so both arrays must
     * keep 20 entries in the same order.
     */
    public static final int[] characterEncodings = {
            0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048, // 0-9
            0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E  // -$:/.+ABCD
    };

    /**
     * Scans the whole array and returns false for an empty array.
     */
    public static boolean contains(char[] array, char key) {
        for (char c : array) {
            if (c == key) {
                return true;
            }
        }
        return false;
    }

}
