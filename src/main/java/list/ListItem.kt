/*
 * Row model for ItemAdapter: type 1 colours part of the subtitle, and enabled switches the row's
 * views.
 */
package list

data class ListItem(
    val type: Int,
    val title: String,
    val subtitle: String,
    val iconRes: Int,
    val enabled: Boolean,
)
