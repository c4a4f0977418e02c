/*
 * Orders item groups by totalLength, from largest to smallest.
 */
package app.cleaner.scan

import app.model.ItemGroup

/** Largest item first. */
class ItemGroupComparator : Comparator<ItemGroup> {
    /**
     * Comparing b to a gives descending order; for example, 5 sorts before 3.
     */
    override fun compare(a: ItemGroup, b: ItemGroup): Int = b.totalLength.compareTo(a.totalLength)
}
