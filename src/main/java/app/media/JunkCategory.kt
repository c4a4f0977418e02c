/*
 * Holds one junk category: its kind, label, priority and JunkFile items, plus a running total and
 * selection and expansion flags. Equality and hashing are value-based over those fields.
 */
package app.media

import util.SmallHelpers
import app.model.JunkFile
import com.google.gson.internal.for__2

class JunkCategory(
    val kind: Int,
    val label: String = "",
    val priority: Int = -1,
    val items: ArrayList<JunkFile> = ArrayList(),
) {
    // Not meant to be called; always fails.
    constructor() : this(0) {
        throw NullPointerException()
    }

    /**
     * itemsByKey is left out of equals and hashCode, so two categories that differ only here
     * compare equal.
     */
    val itemsByKey = HashMap<String, ArrayList<JunkFile>>()
    var totalSize = 0L
    var selected = false
    var expanded = false

    /**
     * Folds the fields in the same order that equals compares them, multiplying by 31 between
     * steps. Because it includes the mutable totalSize, selected and expanded, changing any of
     * them alters the hash of a category already stored in a hash set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = kind.hashCode() * 31
        result = (label.hashCode() + result) * 31
        result = SmallHelpers.hashStep(priority, result, 31)
        result = (items.hashCode() + result) * 31
        result = (totalSize.hashCode() + result) * 31
        result = (result + if (selected) 1 else 0) * 31
        return result + if (expanded) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JunkCategory) return false
        if (kind != other.kind) return false
        if (label != other.label) return false
        if (priority != other.priority) return false
        if (items != other.items) return false
        if (totalSize != other.totalSize) return false
        if (selected != other.selected) return false
        if (expanded != other.expanded) return false
        return true
    }

    override fun toString(): String = for__2.new__4(byteArrayOf(), byteArrayOf()) + kind + for__2.new__4(byteArrayOf(), byteArrayOf()) + label + for__2.new__4(byteArrayOf(), byteArrayOf()) + priority + for__2.new__4(byteArrayOf(), byteArrayOf()) + items + for__2.new__4(byteArrayOf(), byteArrayOf()) + totalSize + for__2.new__4(byteArrayOf(), byteArrayOf()) + selected + for__2.new__4(byteArrayOf(), byteArrayOf()) + expanded + ")"
}
