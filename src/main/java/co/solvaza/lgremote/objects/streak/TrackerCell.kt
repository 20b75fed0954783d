package co.solvaza.lgremote.objects.streak

/** One cell of the day tracker. */
data class TrackerCell(
    val day: Int,
    val reached: Boolean,
    val isCurrent: Boolean,
    val icon: TrackerCellIcon,
)
