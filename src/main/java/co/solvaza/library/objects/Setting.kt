package co.solvaza.library.objects

/**
 * What the settings screen's row handler is told was tapped: a row of the list (an
 * [unnamed.ImageTextItem], told apart by its icon) or the daily-streak card above it.
 */
abstract class Setting {
    /** The daily-streak card. */
    class Dailychallenge : Setting()
}
