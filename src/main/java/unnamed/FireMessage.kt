/*
 * Pairs a window index with a message as a FireOutcome, printed as Fire(...).
 */
package unnamed

import co.solvaza.lgremote.objects.WorldCupMessage

data class FireMessage(val windowIndex: Int, val message: WorldCupMessage) : FireOutcome {
    override fun toString(): String {
        return "Fire(windowIndex=$windowIndex, message=$message)"
    }
}
