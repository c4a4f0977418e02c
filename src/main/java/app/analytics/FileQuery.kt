/*
 * Immutable holder of nine fields, all defaulted; only label is nullable.
 */
package app.analytics

data class FileQuery(
    val sortOrder: Int = 0,
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val path: CharSequence = "",
    val label: CharSequence? = "",
    val folder: String = "",
    val pageSize: Int = 0,
    val hidden: Boolean = false,
    val timestamp: Long = 0L
)
