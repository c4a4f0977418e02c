package app.event

/** Bus event: the group at [groupPosition] was expanded or collapsed. */
data class ExpandArrowChange(val expanded: Boolean, val groupPosition: Int) {
    val position: Int
        get() = groupPosition
}
