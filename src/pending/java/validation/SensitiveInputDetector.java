/*
 * Classifies a view as holding sensitive input. The static entry point casts the view to a
 * TextView and runs the shared instance's checks in turn, stopping at the first that returns true.
 * Each check first returns false when FensaTix.isShielded answers true. Each check also catches
 * any Throwable, passes it to FensaTix.reportCrash and returns false, so a failing check counts as
 * not sensitive instead of propagating.
 */
package validation;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.fensatix.FensaTix;

import kotlin.text.Regex;

/**
 * Detects whether a {@link View} contains sensitive user input (passwords, card numbers,
 * person names, postal addresses, phone numbers or e-mail addresses).
 *
 * All entry points are shielded by {@link app.fensatix.FensaTix}.
 */
public final class SensitiveInputDetector {

    /**
     * The checks are instance methods, so the static entry point calls them through this one
     * shared object.
     */
    public static final SensitiveInputDetector INSTANCE = new SensitiveInputDetector();

    /**
     * Returns {@code true} if {@code view} is a {@link TextView} that contains sensitive data.
     *
     * Checks are applied in order: password input type / transformation, Luhn card-number check,
     * person-name input type, postal-address input type, phone input type, e-mail input type or pattern.
     *
     * @param view Any {@link View}.  Non-{@link TextView} instances always return {@code false}.
     */
    public static boolean isSensitiveInput(View view) {
        SensitiveInputDetector detector = INSTANCE;
        // When the class is shielded, the view is reported as not sensitive without running any
        // check.
        if (FensaTix.isShielded(SensitiveInputDetector.class)) return false;
        try {
            if (!(view instanceof TextView)) return false;
            TextView textView = (TextView) view;
            // The && chain short-circuits, so the text-reading Luhn and e-mail tests run only when
            // every earlier check returned false.
            if (!detector.isPassword(textView) && !detector.passesLuhn(textView)
                    && !detector.isPersonName(textView) && !detector.isPostalAddress(textView)
                    && !detector.isPhone(textView) && !detector.isEmail(textView)) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            FensaTix.reportCrash(SensitiveInputDetector.class, th);
            return false;
        }
    }

    private final boolean isPassword(TextView textView) {
        if (FensaTix.isShielded(this)) return false;
        try {
            // 128 is Android's InputType.TYPE_TEXT_VARIATION_PASSWORD. The whole input type must
            // equal it exactly; if any other bits are set, the test falls through to the
            // transformation check.
            if (textView.getInputType() == 128) return true;
            TransformationMethod transformationMethod = textView.getTransformationMethod();
            return transformationMethod instanceof PasswordTransformationMethod;
        } catch (Throwable th) {
            FensaTix.reportCrash(this, th);
            return false;
        }
    }

    private final boolean isPersonName(TextView textView) {
        if (FensaTix.isShielded(this)) return false;
        try {
            // 96 is InputType.TYPE_TEXT_VARIATION_PERSON_NAME, compared for exact equality with
            // the whole input type.
            return textView.getInputType() == 96;
        } catch (Throwable th) {
            FensaTix.reportCrash(this, th);
            return false;
        }
    }

    private final boolean isPostalAddress(TextView textView) {
        if (FensaTix.isShielded(this)) return false;
        try {
            // 112 is InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, compared for exact equality.
            return textView.getInputType() == 112;
        } catch (Throwable th) {
            FensaTix.reportCrash(this, th);
            return false;
        }
    }

    private final boolean isPhone(TextView textView) {
        if (FensaTix.isShielded(this)) return false;
        try {
            // 3 is InputType.TYPE_CLASS_PHONE, compared for exact equality.
            return textView.getInputType() == 3;
        } catch (Throwable th) {
            FensaTix.reportCrash(this, th);
            return false;
        }
    }

    private final boolean isEmail(TextView textView) {
        if (FensaTix.isShielded(this)) return false;
        try {
            // 32 is InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS; when it does not match, the text
            // itself is matched against Android's e-mail pattern.
            if (textView.getInputType() == 32) return true;
            String readText = TextReader.readText(textView);
            // Null or empty text counts as not an e-mail.
            if (readText == null || readText.length() == 0) return false;
            return Patterns.EMAIL_ADDRESS.matcher(readText).matches();
        } catch (Throwable th) {
            FensaTix.reportCrash(this, th);
            return false;
        }
    }

    /** Luhn check on the whitespace-stripped text, for lengths 12..19. */
    public final boolean passesLuhn(TextView textView) {
        if (FensaTix.isShielded(this)) return false;
        try {
            String text = TextReader.readText(textView);
            // Whitespace is stripped, so a grouped number such as "4111 1111 1111 1111" is checked
            // as 16 digits.
            String replace = new Regex("\\s").replace(text, "");
            int length = replace.length();
            // Only 12 to 19 characters after stripping qualify; any non-digit found later also
            // returns false.
            if (12 > length || length > 19) return false;
            int length2 = replace.length() - 1;
            int i = 0;
            boolean z = false;
            if (length2 >= 0) {
                int i2 = 0;
                // Walks from the last character to the first, doubling every second digit counted
                // from the right. For "4111111111111111", the eight undoubled ones give 8, the
                // seven doubled ones give 14 and the leading 4 doubled gives 8, a total of 30.
                while (true) {
                    int i3 = length2 - 1;
                    char charAt = replace.charAt(length2);
                    if (!Character.isDigit(charAt)) return false;
                    int i4 = Character.digit((int) charAt, 10);
                    if (i4 < 0) {
                        // Character.isDigit accepts any Unicode decimal digit, and Character.digit
                        // maps it to 0..9. If it did not, this exception would be caught below and
                        // the check would return false.
                        throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                    } else {
                        if (z) {
                            i4 *= 2;
                            if (i4 > 9) {
                                // For doubled values 10..18, (v % 10) + 1 equals the sum of the
                                // two digits: 7 doubled is 14 and becomes 5.
                                i4 = (i4 % 10) + 1;
                            }
                        }
                        i2 += i4;
                        z = !z;
                        if (i3 < 0) {
                            break;
                        }
                        length2 = i3;
                    }
                }
                i = i2;
            }
            // The number passes when the sum is a multiple of ten; 30 passes, so the example above
            // counts as a card number.
            return i % 10 == 0;
        } catch (Throwable th) {
            FensaTix.reportCrash(this, th);
            return false;
        }
    }
}
