/*
 * Turns a string into one row of Code 93 modules: a start pattern, one 9-module pattern per
 * character, two check characters, a stop pattern and a final bar. encodeBits looks each character
 * up in Code93Tables, toPattern expands its 9-bit encoding into the shared widths array, and
 * appendPattern copies that into the result at a position advanced by 9 each time. encode only
 * checks the format before handing off to the superclass.
 */
package barcode.oned;

import com.google.zxing.BarcodeFormat;

import java.util.EnumMap;

import common.BitMatrix;
import app.barcode.BarcodeRenderer;

/**
 * <p>Encapsulates logic that encodes contents into Code 93.</p>
 */
public final class Code93Writer extends BarcodeRenderer {

    @Override
    public boolean[] encodeBits(String contents) {
        int length = contents.length();
        // Lengths above 80 are rejected; exactly 80 passes.
        if (length > 80) {
            throw new IllegalArgumentException(
                    "Requested contents should be less than 80 digits long, but got " + length);
        }

        int[] widths = new int[9];
        // Example: "A" gives (1 + 4) * 9 + 1 = 46 modules.
        int codeWidth = (length + 2 + 2) * 9 + // contents, start, stop and two check characters, 9 modules each
                1; // termination bar (1)
        // Start code
        toPattern(widths, Code93Tables.characterEncodings[47]);

        boolean[] result = new boolean[codeWidth];
        appendPattern(result, 0, widths);
        int pos = 9;

        for (int i = 0; i < length; i++) {
            // A character outside ALPHABET_STRING gives -1, and the array access on the next line
            // throws.
            int indexInString = Code93Tables.ALPHABET_STRING.indexOf(contents.charAt(i));
            toPattern(widths, Code93Tables.characterEncodings[indexInString]);
            appendPattern(result, pos, widths);
            pos += 9;
        }

        // Compute check digits
        int check1 = computeCheckIndex(20, contents);
        toPattern(widths, Code93Tables.characterEncodings[check1]);
        appendPattern(result, pos, widths);
        pos += 9;

        // The second check character covers the contents plus the first one. For "A", check1 is 10
        // ('A'), then "AA" weighs 10 * 1 + 10 * 2 = 30, which is 'U'.
        contents += Code93Tables.ALPHABET[check1];
        int check2 = computeCheckIndex(15, contents);
        toPattern(widths, Code93Tables.characterEncodings[check2]);
        appendPattern(result, pos, widths);
        pos += 9;

        // Append stop code
        toPattern(widths, Code93Tables.characterEncodings[47]);
        // The stop code starts at 9 * (length + 3), so the final bar lands at 9 * (length + 4),
        // the last index of result.
        appendPattern(result, pos, widths);

        // Termination bar
        result[pos + 9] = true;
        return result;
    }

    public static void appendPattern(boolean[] target, int pos, int[] pattern) {
        for (final int bit : pattern) {
            target[pos] = bit != 0;
            pos++;
        }
    }

    /**
     * Weights run 1, 2, … from the rightmost character and wrap back to 1 after maxWeight; the
     * weighted sum modulo 47 is an index into the tables.
     */
    public static int computeCheckIndex(int maxWeight, String contents) {
        int total = 0;
        int weight = 1;
        for (int i = contents.length() - 1; i >= 0; i--) {
            int indexInString = Code93Tables.ALPHABET_STRING.indexOf(contents.charAt(i));
            total += weight * indexInString;
            if (++weight > maxWeight) {
                weight = 1;
            }
        }
        return total % 47;
    }

    /**
     * Writes the 9 bits of encoding most significant first, so bit 8 becomes pattern[0]; pattern
     * must hold at least 9 entries.
     */
    public static void toPattern(int[] pattern, int encoding) {
        for (int i = 0; i < 9; i++) {
            int shift = 8 - i;
            int bit = 1 << shift;
            pattern[i] = (bit & encoding) == 0 ? 0 : 1;
        }
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap pref) {
        // Any format other than CODE_93 is rejected before the superclass sees it.
        if (format != BarcodeFormat.CODE_93) {
            throw new IllegalArgumentException("Can only encode CODE_93, but got " + format);
        }
        return super.encode(contents, format, pref);
    }

}
