/*
 * Orders junk categories by totalSize, from largest to smallest.
 */
package app.adapter

import app.media.JunkCategory

/** Largest junk category first. */
class CategoryComparator : Comparator<JunkCategory> {
    /**
     * Comparing b to a gives descending order; for example, 5 sorts before 3.
     */
    override fun compare(a: JunkCategory, b: JunkCategory): Int = b.totalSize.compareTo(a.totalSize)
}
