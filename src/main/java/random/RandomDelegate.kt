/*
 * Adapts a java.util.Random, fetched anew from getDelegate on every call, to the
 * kotlin.random.Random API.
 */
package random

import kotlin.random.Random

abstract class RandomDelegate : Random() {

    abstract fun getDelegate(): java.util.Random

    /**
     * Keeps the top bitCount bits of one int. The mask is -1 for bitCount 1..32 and 0 for bitCount
     * 0. For example, bitCount 8 returns x ushr 24, while bitCount 0 returns 0, since x ushr 32
     * would leave x unchanged.
     */
    final override fun nextBits(bitCount: Int): Int {
        val x = getDelegate().nextInt()
        return (-bitCount shr 31) and (x ushr (32 - bitCount))
    }

    final override fun nextBoolean(): Boolean = getDelegate().nextBoolean()

    final override fun nextBytes(array: ByteArray): ByteArray {
        getDelegate().nextBytes(array)
        return array
    }

    final override fun nextDouble(): Double = getDelegate().nextDouble()

    final override fun nextFloat(): Float = getDelegate().nextFloat()

    final override fun nextInt(): Int = getDelegate().nextInt()

    final override fun nextInt(until: Int): Int = getDelegate().nextInt(until)

    final override fun nextLong(): Long = getDelegate().nextLong()
}
