/*
 * Provides null checks and small helpers that throw Kotlin-style exceptions. Every throwing helper
 * except throwUndefinedForReified first passes its exception to sanitizeStackTrace with this
 * class's name, so the reported trace begins at the caller, not inside these helpers. The
 * remaining methods give string concatenation, null-tolerant equality and an int comparison that
 * do not throw.
 */
package kotlin.jvm.internal;

import androidx.navigation.throws__2;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

public final class Intrinsics {

    /**
     * The message names the calling method through this__3. else__4 builds the same message but
     * throws IllegalArgumentException.
     */
    public static void checkNotNullParameter(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(this__3(str));
            sanitizeStackTrace(Intrinsics.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static void throwNpe() {
        KotlinNullPointerException kotlinNullPointerException = new KotlinNullPointerException();
        sanitizeStackTrace(Intrinsics.class.getName(), kotlinNullPointerException);
        throw kotlinNullPointerException;
    }

    public static void else__4(Object obj, String str) {
        if (obj == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(this__3(str));
            sanitizeStackTrace(Intrinsics.class.getName(), illegalArgumentException);
            throw illegalArgumentException;
        }
    }

    /**
     * Always throws. The message is built around the property name str.
     */
    public static void final__3(String str) {
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(android.support.v4.media.new__2.if__4("lateinit property ", str, " has not been initialized"));
        sanitizeStackTrace(Intrinsics.class.getName(), uninitializedPropertyAccessException);
        throw uninitializedPropertyAccessException;
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            sanitizeStackTrace(Intrinsics.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * The three named checks differ only in exception type and message. This one throws
     * IllegalStateException with "str must not be null". new__4 throws NullPointerException with
     * str unchanged. try__4 throws NullPointerException with the suffix added.
     */
    public static void if__4(Object obj, String str) {
        if (obj == null) {
            IllegalStateException illegalStateException = new IllegalStateException(str.concat(" must not be null"));
            sanitizeStackTrace(Intrinsics.class.getName(), illegalStateException);
            throw illegalStateException;
        }
    }

    public static void new__4(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str);
            sanitizeStackTrace(Intrinsics.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static String this__3(String str) {
        // The fixed index 4 assumes a set number of frames between the stack walk and the method
        // whose parameter was checked. Calling this__3 from a different depth names the wrong
        // method.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        return throws__2.do__5("Parameter specified as non-null is null: method ", stackTraceElement.getClassName(), ".", stackTraceElement.getMethodName(), ", parameter ").append(str).toString();
    }

    public static void try__4(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str.concat(" must not be null"));
            sanitizeStackTrace(Intrinsics.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    // Drops every frame up to and including the last one of the given class.
    public static void sanitizeStackTrace(String str, RuntimeException runtimeException) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (str.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        // Example: a trace of Intrinsics.checkNotNull, Intrinsics.x, Caller.f, Main.g sets
        // lastIndex to 1, then 2, leaving Caller.f and Main.g. If the class never appears, -1
        // becomes 0 and the whole trace is kept.
        lastIndex++;
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
    }

    /**
     * Appends str first and obj second, even though obj is the first parameter. stringPlus(5, "a")
     * gives "a5", and a null obj appends "null".
     */
    public static String stringPlus(Object obj, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(obj);
        return sb.toString();
    }

    public static void throwUndefinedForReified() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Null equals only null. Otherwise the result is whatever obj.equals returns.
     */
    public static boolean areEqual(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    /**
     * Compares directly instead of subtracting, so extreme inputs such as Integer.MIN_VALUE and 1
     * still give -1.
     */
    public static int compare(int x, int y) {
        if (x < y) {
            return -1;
        }
        return x == y ? 0 : 1;
    }
}
