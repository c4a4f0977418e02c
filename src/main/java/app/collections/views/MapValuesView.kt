/*
 * Exposes the values of a MapBuilder as a live collection: size, lookups, iteration and removal go
 * straight to the backing map, and clear empties it. Adding throws UnsupportedOperationException,
 * since a value has no key to go with it. The file-level suppressions let it reach MapBuilder's
 * internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.collections.views

import java.util.AbstractCollection
import kotlin.collections.builders.MapBuilder

class MapValuesView<V>(
    val backing: MapBuilder<*, V>
) : AbstractCollection<V>() {
    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun remove(element: V): Boolean {
        return backing.removeValue(element)
    }

    /**
     * checkIsMutable runs before the inherited bulk removal, which walks iterator() and removes
     * through it, so a read-only backing map is rejected up front.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<V> {
        return backing.valuesIterator()
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override val size: Int
        get() {
            return backing.size
        }
}
