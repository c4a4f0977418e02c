/*
 * Plain holder for one junk entry's text fields and an optional list of child strings. The string
 * fields start empty rather than null, while children starts null.
 */
package app.media

import com.google.gson.internal.for__2

class JunkItem {
    public var children: ArrayList<String>? = null

    public var category: String? = ""

    public var filePath: String? = ""

    public var label: String? = ""

    public var location: String? = ""

    public var extra: String? = ""

    public var sizeText: String? = ""

    /**
     * Each field follows a fixed prefix piece and is closed by a quote, with a brace at the end; a
     * null field prints as the text null.
     */
    override fun toString(): String {
        return for__2.new__4(byteArrayOf(), byteArrayOf()) + this.label + "'" +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + this.location + "'" +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + this.category + "'" +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + this.filePath + "'" +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + this.sizeText + "'" +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + this.extra + "'" +
            for__2.new__4(byteArrayOf(), byteArrayOf()) + this.children + "}"
    }
}
