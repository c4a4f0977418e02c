/*
 * Sorts notice groups by package name in descending string order.
 */
package app.media

/** Newest day first. */
class NoticeGroupComparator : Comparator<NoticeGroup> {
    override fun compare(a: NoticeGroup, b: NoticeGroup): Int = b.packageName.compareTo(a.packageName)
}
