/*
 * Sorts ItemGroups by totalLength, largest first, e.g. 500 comes before 200.
 */
package bigfile

import app.model.ItemGroup

/** Largest file first. */
class ItemComparator : Comparator<ItemGroup> {
    override fun compare(a: ItemGroup, b: ItemGroup): Int = b.totalLength.compareTo(a.totalLength)
}
