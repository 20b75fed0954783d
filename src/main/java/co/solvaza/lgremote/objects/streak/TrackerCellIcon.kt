package co.solvaza.lgremote.objects.streak

/** The icon of one day in the streak tracker. */
enum class TrackerCellIcon {
    /** A day checked in. */
    FLAME,

    /** A day still ahead. */
    EMPTY,

    /** A day kept by saving the streak, not by a check-in. */
    FROZEN,

    /** A milestone day reached: its gift can be opened. */
    GIFT_AVAILABLE,

    /** A milestone day still ahead. */
    GIFT_LOCKED,

    /** The final day. */
    LUCKY,
}
