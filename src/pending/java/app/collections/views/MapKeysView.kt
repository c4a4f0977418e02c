/*
 * Presents a MapBuilder's keys as a live collection: membership, size and iteration read the
 * backing map, while remove and clear change it. add and addAll throw
 * UnsupportedOperationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.collections.views

import kotlin.collections.builders.MapBuilder

class MapKeysView<E>(val backing: MapBuilder<E, *>) :
    kotlin.collections.new__2<E>() {
    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    /**
     * Only a non-negative result from removeKey counts as a removal; a negative result gives
     * false.
     */
    override fun remove(element: E): Boolean {
        return backing.removeKey(element) >= 0
    }

    /**
     * Mutability is checked before the inherited bulk removal, so a read-only backing map is
     * rejected even when no key would match.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override val size: Int
        get() {
            return backing.size
        }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keysIterator()
    }

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }
}
