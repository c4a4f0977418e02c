package list;

import java.util.Comparator;

/**
 * Comparator over {@link ListItem}s keyed on their negated {@code enabled} flag.
 */
public final class FlagComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both flags are negated before being compared, inverting the key.
        return Boolean.compare(!((ListItem) obj).getEnabled(), !((ListItem) obj2).getEnabled());
    }
}
