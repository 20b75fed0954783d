package unnamed

import co.solvaza.lgremote.objects.streak.StreakStep
import co.solvaza.lgremote.objects.streak.TrackerCell

/**
 * What the streak screen shows: the dialog of [step] with the day tracker; while [revealing] a
 * claimed reward's animation plays and its button waits; without [showPopup] only the loading
 * overlay shows.
 */
data class StreakUiState(
    val step: StreakStep,
    val revealing: Boolean = false,
    val trackerCells: List<TrackerCell> = emptyList(),
    val showPopup: Boolean = true,
) {
    val enabled: Boolean get() = !revealing

    val days: List<TrackerCell> get() = trackerCells

    val isLoading: Boolean get() = !showPopup
}
