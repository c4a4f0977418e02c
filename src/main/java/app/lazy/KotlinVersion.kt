/*
 * Holds a fixed version, 1.7.21, packed into one integer that comparison, equality and hashing all
 * use.
 */
package app.lazy

class KotlinVersion : Comparable<KotlinVersion> {

    public val major: Int = 1
    public val minor: Int = 7
    public val patch: Int = 21

    private val version: Int

    init {
        // Each part must fit in 8 bits so that the shifted parts cannot overlap.
        require(
            major in 0..255 &&
                    minor in 0..255 &&
                    patch in 0..255
        ) { "Version components are out of range: $major.$minor.$patch" }

        // 1.7.21 packs to 65536 + 1792 + 21 = 67349.
        version = major.shl(16) + minor.shl(8) + patch
    }

    /**
     * Packed values stay below 2^24, so the subtraction cannot overflow.
     */
    override fun compareTo(other: KotlinVersion): Int = this.version - other.version

    override fun equals(other: Any?): Boolean = this === other || other is KotlinVersion && this.version == other.version

    override fun hashCode(): Int = version

    override fun toString(): String = "$major.$minor.$patch"

    public companion object {
        /** The current version as a KotlinVersion instance. */
        @JvmField
        public val CURRENT: KotlinVersion = KotlinVersion()
    }
}
