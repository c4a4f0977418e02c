package barcode.oned;

import app.barcode.BarcodeRenderer;

import com.google.zxing.FormatException;

/**
 * Guard and digit patterns and the checksum shared by UPC and EAN barcodes.
 */
public abstract class UpcEanChecksum extends BarcodeRenderer {

    public static final int[] startGuard = {1, 1, 1};
    public static final int[] middleGuard = {1, 1, 1, 1, 1};
    public static final int[] endGuard = {1, 1, 1, 1, 1, 1};

    /**
     * Each digit is four bar and space widths that always total 7 modules. For example, 0 is
     * 3+2+1+1.
     */
    public static final int[][] digitPatterns = {
            {3, 2, 1, 1}, // 0
            {2, 2, 2, 1}, // 1
            {2, 1, 2, 2}, // 2
            {1, 4, 1, 1}, // 3
            {1, 1, 3, 2}, // 4
            {1, 2, 3, 1}, // 5
            {1, 1, 1, 4}, // 6
            {1, 3, 1, 2}, // 7
            {1, 2, 1, 3}, // 8
            {3, 1, 1, 2}  // 9
    };

    /**
     * Entries 0-9 are the digit patterns. Entries 10-19 are the same digits with their widths
     * reversed, so entry 10 is {1, 1, 2, 3}.
     */
    public static final int[][] extendedPatterns = new int[20][];

    static {
        System.arraycopy(digitPatterns, 0, extendedPatterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = digitPatterns[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            extendedPatterns[i] = reversedWidths;
        }
    }

    /**
     * Computes the UPC/EAN checksum on a string of digits, and reports
     * whether the checksum is correct or not.
     *
     * @param s string of digits to check
     *
     * @return true iff string of digits passes the UPC/EAN checksum algorithm
     *
     * @throws FormatException if the string does not contain only digits
     */
    public static boolean isValid(CharSequence s) throws FormatException {
        int length = s.length();
        // An empty string returns false instead of throwing.
        if (length == 0) {
            return false;
        }
        // Character.digit gives -1 for a non-digit, so a bad check character yields false rather
        // than an exception.
        int checkDigit = Character.digit(s.charAt(length - 1), 10);
        return computeChecksum(s.subSequence(0, length - 1)) == checkDigit;
    }

    /**
     * Computes the UPC/EAN check digit for a string of digits.
     * 1)Start from the right
     * 2)Add alternate digits
     * 3)Multiply the total by 3
     * 4)Add the remaining digits
     * 5)Take the last digit of 1000 minus the total
     *
     * @param s string of digits without the check digit
     *
     * @return the check digit
     *
     * @throws FormatException if the string does not contain only digits
     */
    public static int computeChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        int sum = 0;
        int multiplier = 0;

        //Every odd number starting from right (3)
        for(int i = length-1; i >= 0; i-=2){
            // Characters below '0' come out negative and characters above '9' exceed 9, so both
            // throw.
            multiplier = s.charAt(i)-'0';
            if (multiplier < 0 || multiplier > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += multiplier;

        }
        sum *= 3;

        //Every even number starting from right
        for(int i = length-2; i >= 0; i-=2){
            multiplier = s.charAt(i)-'0';
            if (multiplier < 0 || multiplier > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += multiplier;
        }
        // Example: 03600029145 gives 14 * 3 + 16 = 58, and (1000 - 58) % 10 = 2. Using 1000 keeps
        // the result non-negative while the sum stays at or below 1000.
        return (1000 - sum) % 10;
    }

}
