/*
 * Presents a MapBuilder's entries as a live collection: size, lookups, iteration and removal read
 * or change the backing map directly, and clear empties it. Adding entries one at a time or in
 * bulk throws UnsupportedOperationException. Entry matching uses the builder's own entry methods
 * instead of the superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.collections.views

import kotlin.collections.builders.MapBuilder

class MapEntriesView<K, V>(val backing: MapBuilder<K, V>) :
    kotlin.collections.new__2<Map.Entry<K, V>>() {
    override val size: Int
        get() {
            return backing.size
        }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun contains(element: Map.Entry<K, V>): Boolean {
        return backing.containsEntry(element)
    }

    override fun add(element: Map.Entry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    /**
     * Hands the whole collection to the builder's bulk check rather than calling contains once per
     * element.
     */
    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        return backing.containsAllEntries(elements)
    }

    override fun iterator(): MutableIterator<Map.Entry<K, V>> {
        return backing.entriesIterator()
    }

    override fun remove(element: Map.Entry<K, V>): Boolean {
        return backing.removeEntry(element)
    }

    /**
     * Mutability is checked first, so a read-only backing map rejects the call before the
     * inherited removal starts.
     */
    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
