package unnamed

class EntranceAnimator(
    var spec: RevealSpec,
    val threshold: Float,
    val enabled: Boolean
) {
    val startOffset = animatableOf(0f)
    val endOffset = animatableOf(0f)
    val currentOffset = animatableOf(0f)
    val jobQueue = CompletionGate()
    val isRevealed = snapshotStateOf(false)
    val isDismissed = snapshotStateOf(false)
    var pendingSpec: RevealSpec? = null
    var lastValue: Float? = null

    /**
     * Runs the first step, marks the view revealed, waits for [jobQueue], then runs the second step.
     */
    suspend fun runEntrance() {
        // The first step must finish before the view is marked revealed, so observers of
        // isRevealed never see a half-run entrance.
        runInScope(EntranceStep(this, null, 0))
        isRevealed.setValue(true)
        // The second step is held back until jobQueue completes, so it runs only after whatever
        // that gate waits on.
        jobQueue.await()
        runInScope(EntranceStep(this, null, 1))
    }
}
