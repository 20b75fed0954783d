package unnamed

/** Told by the countdown TimerView when its time has run out. */
interface TimerListener {
    fun onTimerFinished()
}
