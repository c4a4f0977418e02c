/*
 * Sorts LocaleKey items so selected ones come first: a selected item negates to false, and
 * Boolean.compare(false, true) is negative.
 */
package app.guide.splash;

import app.locale.LocaleKey;

import java.util.Comparator;

public final class ItemFlagComparator<T> implements Comparator {
    // Compares items by their negated flag
    @Override
    public final int compare(Object first, Object second) {
        return Boolean.compare(!((LocaleKey) first).getSelected(), !((LocaleKey) second).getSelected());
    }
}
