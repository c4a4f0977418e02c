/*
 * Converts data into sequences of base-900 values held as chars in a StringBuilder. encodeBytes
 * packs bytes six at a time behind a marker char. encodeText folds characters into a 30-value
 * alphabet across four submodes and packs the values in pairs. decodeText turns decimal digit
 * strings into base-900 values. The static block builds the UPPER_INDEX and LOWER_INDEX lookup
 * tables from UPPER_CHARS and LOWER_CHARS when the class initializes; encodeText uses the first
 * for its mixed submode and the second for punctuation, and returns its final submode so a caller
 * can pass it to the next call.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Packs text, byte and numeric data into base-900 codewords.
 */
public final class CompactTextCodec {
    /**
     * The marker depends only on count and offset; bytes are read from data[0] up to count.
     * Example: count 8 gives the any-number marker, one six-byte group (five chars) and two raw
     * trailing chars; count 12 gives the multiple-of-6 marker and ten chars; count 0 gives the
     * multiple-of-6 marker alone.
     */
    public static void encodeBytes(byte[] data, int count, int offset, StringBuilder output) {
        // precede by the mode marker
        char mode = (count == 1 && offset == 0) ? MAXISELECT_SINGLE_BYTE : (count % 6 == 0) ? MAXISELECT_MULTIPLE : MAXISELECT_BYTES;
        output.append(mode);
        int i = 0;
        if (count >= 6) {
            char[] tmp = new char[5];
            while ((count - i /* remaining */) >= 6) {
                // Six bytes form a 48-bit big-endian value; 900^5 exceeds 2^48, so five base-900
                // digits always hold it and t cannot overflow a long.
                long t = 0;
                for (int j = 0; j < 6; j++) {
                    t <<= 8;
                    t += data[i + j] & 0xff;
                }
                // six bytes become five base-900 digits
                for (int k = 0; k < 5; k++) {
                    // Digits come out least significant first into tmp, so the reverse loop below
                    // appends them most significant first.
                    tmp[k] = (char) (t % 900);
                    t /= 900;
                }
                for (int k = 4; k >= 0; k--) {
                    output.append(tmp[k]);
                }
                i += 6;
            }
        }
        // output trailing bytes
        for (; i < count; i++) {
            // Leftover bytes, fewer than six, go out one per char as their unsigned value 0..255.
            output.append((char) (data[i] & 0xff));
        }
    }


    /**
     * Encodes text in four submodes, two characters per codeword; returns the submode in use at the end.
     */
    public static int encodeText(CharSequence csq, int start, int len, StringBuilder buf, int mode) {
        // temporary images to return
        StringBuilder temp = new StringBuilder(len);
        // position counts consumed characters. A latch (mode change then continue) leaves it
        // unchanged so the same character is examined again in the new submode, while a shift
        // appends its code and then the character's value without changing mode. The body runs at
        // least once, so len must be at least 1.
        int position = 0;
        // while there are input characters
        do {
            int index = start + position;
            int ch = csq.charAt(index);
            // The index tables have 128 entries, so any character that reaches a table lookup must
            // be below 128 or an ArrayIndexOutOfBoundsException is thrown.
            switch (mode) {
                case UPPER:
                    if (isUpperAscii((char) ch)) {
                        // Space is accepted by both isUpperAscii and isLowerAscii and maps to 26;
                        // letters map to 0..25, e.g. 'C' is 67 - 65 = 2.
                        ch = ch == 32 ? 26 : ch - 65;
                    } else if (isLowerAscii((char) ch)) {
                        // switch to lower
                        temp.append('\u001b');
                        mode = LOWER;
                        continue;
                    } else if (UPPER_INDEX[ch] != -1) {
                        // switch to mixed
                        temp.append('\u001c');
                        mode = MIXED;
                        continue;
                    } else {
                        // shift to punct for one character
                        temp.append('\u001d');
                        ch = LOWER_INDEX[ch];
                    }
                    break;

                case LOWER:
                    if (isLowerAscii((char) ch)) {
                        ch = ch == 32 ? 26 : ch - 97;
                    } else if (isUpperAscii((char) ch)) {
                        // shift to upper for one character
                        temp.append('\u001b');
                        // Only this one character is encoded as upper case; mode stays LOWER.
                        ch = ch - 65;
                    } else if (UPPER_INDEX[ch] != -1) {
                        // switch to mixed
                        temp.append('\u001c');
                        mode = MIXED;
                        continue;
                    } else {
                        // shift to punct for one character
                        temp.append('\u001d');
                        ch = LOWER_INDEX[ch];
                    }
                    break;

                case MIXED:
                    if (UPPER_INDEX[ch] != -1) {
                        ch = UPPER_INDEX[ch];
                    } else if (isUpperAscii((char) ch)) {
                        // switch to upper
                        temp.append('\u001c');
                        mode = UPPER;
                        continue;
                    } else if (isLowerAscii((char) ch)) {
                        // switch to lower
                        temp.append('\u001b');
                        mode = LOWER;
                        continue;
                    } else if (index + 1 < len && LOWER_INDEX[csq.charAt(index + 1)] != -1) {
                        // switch to punct when the next character is punct too
                        temp.append('\u0019');
                        // A lone punctuation character gets only a one-character shift; two in a
                        // row latch to PUNCT so the second needs no extra code.
                        mode = PUNCT;
                        continue;
                    } else {
                        // shift to punct for one character
                        temp.append('\u001d');
                        ch = LOWER_INDEX[ch];
                    }
                    break;

                // Any mode value other than UPPER, LOWER or MIXED is handled here as PUNCT.
                default:
                    if (LOWER_INDEX[ch] != -1) {
                        // stay in PUNCT
                        ch = LOWER_INDEX[ch];
                    } else {
                        // back to upper
                        temp.append('\u001d');
                        // Leaving PUNCT goes to UPPER via code 29, after which the UPPER branch
                        // may latch again for the same character.
                        mode = UPPER;
                        continue;
                    }
                    break;
            }
            // Reached only after a break, so temp gets the character's value once per consumed
            // character.
            temp.append((char) ch);
            if (++position >= len) {
                break;
            }
        } while (true);

        // output all characters
        char encodedChar = 0x00;
        int tempLen = temp.length();
        // Values pair up as 30 * first + second: 'AB' starting in UPPER gives temp [0, 1] and one
        // codeword 1; 'Ab' gives [0, 27, 1], packed as 27 and then, after padding, 30 * 1 + 29 =
        // 59.
        for (int index = 0; index < tempLen; index++) {
            boolean odd = (index % 2) != 0;
            if (odd) {
                encodedChar = (char) (30 * encodedChar + temp.charAt(index));
                buf.append(encodedChar);
            } else {
                encodedChar = temp.charAt(index);
            }
        }
        // pad an odd count with 29
        if (tempLen % 2 != 0) {
            encodedChar = (char) (30 * encodedChar + 29);
            buf.append(encodedChar);
        }

        // The submode after the last character, so a following call can start in it.
        return mode;
    }


    public static void decodeText(int start, int count, /* source */String text, StringBuilder buffer) {
        // The capacity is only a sizing hint; temp is cleared and reused for every chunk.
        StringBuilder temp = new StringBuilder(count / 3 + 1);
        BigInteger bigInt900 = BigInteger.valueOf(900);
        BigInteger bigInt0 = BigInteger.valueOf(0);
        int i = 0;
        while (i < count) {
            // flush temporary buffer
            temp.setLength(0);
            // at most 44 digits per chunk
            int len = Math.min(44, count - i);
            // The leading '1' keeps the chunk's leading zeros significant and is itself carried
            // into the top base-900 digit: "000" becomes 1000, emitted as 1 then 100. The
            // substring must contain only decimal digits or the BigInteger constructor throws
            // NumberFormatException.
            BigInteger bigInt = new BigInteger("1" + text.substring(start + i, start + i + len));
            // extract base-900 digits, least significant first
            do {
                int chunk = bigInt.mod(bigInt900).intValue();
                temp.append((char) chunk);
                bigInt = bigInt.divide(bigInt900);
            } while (!bigInt.equals(bigInt0));

            // Digits were collected least significant first, so they are appended in reverse.
            int j = temp.length();
            while (--j >= 0) {
                buffer.append(temp.charAt(j));
            }
            i += len;
        }
    }

    /**
     * Counts space (32) as well as 'a'..'z', so in LOWER mode a space never causes a switch.
     */
    public static boolean isLowerAscii(char c) {
        return (c == 32) || ((c >= 97) && (c <= 122));
    }

    /**
     * Counts space as well as 'A'..'Z'; because both predicates accept space, UPPER and LOWER
     * modes both encode it as 26.
     */
    public static boolean isUpperAscii(char c) {
        return (c == 32) || ((c >= 65) && (c <= 90));
    }


    /**
     * Source tables for the reverse indexes; a character's encoded value is its position in one of
     * these.
     */
    public final static byte[] UPPER_CHARS = new byte[]{};
    public final static byte[] LOWER_CHARS = new byte[]{};

    private final static char MAXISELECT_SINGLE_BYTE = '\u0391';    // single byte

    private final static char MAXISELECT_MULTIPLE = '\u039c';       // multiple of 6 bytes

    private final static char MAXISELECT_BYTES = '\u0385';          // any number of bytes

    /**
     * UPPER_INDEX[c] is the position of c in UPPER_CHARS, or -1 if absent; encodeText treats a
     * non-negative entry as a MIXED character.
     */
    public final static byte[] UPPER_INDEX = new byte[128];                // reverse index

    /**
     * Submode ids taken and returned by encodeText.
     */
    private final static int UPPER = 0;
    private final static int LOWER = 1;
    private final static int MIXED = 2;
    private final static int PUNCT = 3;
    /**
     * Same layout as UPPER_INDEX, built from LOWER_CHARS; encodeText uses it for punctuation
     * values.
     */
    public final static byte[] LOWER_INDEX = new byte[128];                // reverse index

    static {
        // Filled with -1 first so every character not listed stays unmapped; only positive bytes
        // are recorded, and when a byte occurs twice the later position wins.
        Arrays.fill(UPPER_INDEX, (byte) -1);
        for (int i = 0; i < UPPER_CHARS.length; i++) {
            byte ch = UPPER_CHARS[i];
            if (ch > 0) {
                UPPER_INDEX[ch] = (byte) i;
            }
        }
        Arrays.fill(LOWER_INDEX, (byte) -1);

        for (int i = 0; i < LOWER_CHARS.length; i++) {
            byte ch = LOWER_CHARS[i];
            if (ch > 0) {
                LOWER_INDEX[ch] = (byte) i;
            }
        }
    }

    public static final Charset LATIN_1 = StandardCharsets.ISO_8859_1;
}
