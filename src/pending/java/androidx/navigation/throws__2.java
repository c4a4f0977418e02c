package androidx.navigation;

/**
 * Concatenates strings with a {@link StringBuilder}.
 */
public final class throws__2 {

    /**
     * A null str1 throws in the StringBuilder constructor, while a null later argument appends
     * "null".
     */
    public static StringBuilder do__5(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).append(str5);
    }
}
